package monitor;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches how much of the bottom of an activity's window is covered, as the soft keyboard covers
 * it, and tells the listener the covered height in pixels (0 when nothing covers it) each time it
 * changes. It watches between resume() and pause().
 */
public class ScreenMonitor {

    public interface Listener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private Listener listener;
    private int lastHeight = -1;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    public ScreenMonitor(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void resume() {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void pause() {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private void measure() {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, root.getRootView().getHeight() - visible.bottom);
        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) listener.onHeightChanged(height);
        }
    }
}
