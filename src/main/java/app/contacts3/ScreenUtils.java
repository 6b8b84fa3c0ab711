/*
 * Collects four window-bar settings through chained setters on one instance, and nothing reaches
 * the window until apply() turns them into system UI flags on the decor view and, for transparent
 * or full-screen, into window flags and a clear status bar colour. The two static helpers work
 * apart from that instance: one colours the status bar, the other reads its height for padding.
 */
package app.contacts3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar and the system bars of an activity's window.
 */
public class ScreenUtils {

    private final Activity activity;
    private boolean lightStatusBar;
    private boolean lightNavigationBar;
    private boolean fullScreen;
    private boolean transparent;

    private ScreenUtils(Activity activity) {
        this.activity = activity;
    }

    /** Starts a set of bar settings for the activity; apply() puts them on its window. */
    public static ScreenUtils with(Activity activity) {
        return new ScreenUtils(activity);
    }

    public ScreenUtils setLightStatusBar(boolean light) {
        this.lightStatusBar = light;
        return this;
    }

    public ScreenUtils setLightNavigationBar(boolean light) {
        this.lightNavigationBar = light;
        return this;
    }

    /** Lays the content out behind the status bar. */
    public ScreenUtils setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Makes the status bar transparent. */
    public ScreenUtils setTransparent(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        // LAYOUT_STABLE is always set, so the layout keeps the same insets whether or not the bars
        // are shown.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // The light status bar flag exists only from API 23, and the light navigation bar flag
        // only from API 26, so on older versions these settings are skipped.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (lightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        // This replaces the decor view's whole flag set, so flags set on it elsewhere are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
        // Full screen alone also makes the status bar transparent. Clearing the translucent flag
        // first is needed, since a status bar colour does not show while that flag is set.
        if (transparent || fullScreen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Height of the status bar in pixels, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the resource is not found, which becomes a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
