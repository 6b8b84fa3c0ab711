/*
 * Holds a process-wide keyboard visibility flag that callers set and read; it is false until
 * setVisible is first called.
 */
package display;

public class KeyboardState {
    private static boolean visible;

    public static void setVisible(boolean visible) {
        KeyboardState.visible = visible;
    }

    public static boolean isVisible() {
        return visible;
    }
}
