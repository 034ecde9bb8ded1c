package simple.brainsynder.utils;

/** Stand-in for SimpleAPI: a click in an AnvilGUI, with the output item's name; the handler says what follows. */
public class AnvilClickEvent {
    private final AnvilSlot slot;
    private final String name;
    boolean willClose;
    boolean willDestroy;

    public AnvilClickEvent(AnvilSlot slot, String name) {
        this.slot = slot;
        this.name = name;
    }

    /** Null for a click outside the anvil's slots. */
    public AnvilSlot getSlot() {
        return slot;
    }

    public String getName() {
        return name;
    }

    public void setWillClose(boolean willClose) {
        this.willClose = willClose;
    }

    public void setWillDestroy(boolean willDestroy) {
        this.willDestroy = willDestroy;
    }
}
