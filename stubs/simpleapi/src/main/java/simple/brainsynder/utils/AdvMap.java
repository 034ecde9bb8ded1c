package simple.brainsynder.utils;

import java.util.HashMap;

/** Stand-in for SimpleAPI: a map whose getKey(key) gives the value under that key. */
public class AdvMap<K, V> extends HashMap<K, V> {
    public V getKey(K key) {
        return get(key);
    }
}
