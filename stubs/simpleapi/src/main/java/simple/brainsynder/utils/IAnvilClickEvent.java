package simple.brainsynder.utils;

/** Stand-in for SimpleAPI: handles the clicks in an AnvilGUI. */
public interface IAnvilClickEvent {
    void onAnvilClick(AnvilClickEvent event);
}
