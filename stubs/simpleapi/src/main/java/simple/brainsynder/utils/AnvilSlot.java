package simple.brainsynder.utils;

/** Stand-in for SimpleAPI: the anvil's slots, in slot order. */
public enum AnvilSlot {
    INPUT_LEFT, INPUT_RIGHT, OUTPUT
}
