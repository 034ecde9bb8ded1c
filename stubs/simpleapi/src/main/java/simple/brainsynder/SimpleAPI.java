package simple.brainsynder;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for SimpleAPI: the plug-in itself; its classes serve the plug-ins that depend on it. */
public class SimpleAPI extends JavaPlugin {
}
