package utils;

import android.content.Context;
import android.graphics.Color;

import app.contacts3.ConfirmDialog;
import permission.PermissionUtils;

/**
 * Checks and actions of the main screen.
 */
public class AppUtils {

    /** True for a color light enough to need dark status bar icons. */
    public static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    /** The permission hint is due while the message permissions are missing. */
    public static boolean shouldShowSnackBar(Context context) {
        return !PermissionUtils.hasPermissions(context);
    }

    public static void openSettings(Context context) {
        ConfirmDialog.openPermissionSettings(context);
    }
}
