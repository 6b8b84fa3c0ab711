package display;

/**
 * Stores whether the app runs in multi-window mode, in a static flag shared across the process.
 */
public class MultiWindowState {
    private static boolean inMultiWindow;

    public static void setInMultiWindow(boolean inMultiWindow) {
        MultiWindowState.inMultiWindow = inMultiWindow;
    }
}
