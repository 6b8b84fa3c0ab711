package app.contacts3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.provider.Telephony;

import com.zalrarex.text.ios.R;

/**
 * Asks before deleting, and opens the system screens the app hands over to: the dialer, the
 * app's settings and an email for feedback.
 */
public class ConfirmDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /** Asks whether to delete; the callback hears the answer. */
    public static void show(Activity activity, Callback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_delete)
                .setPositiveButton(R.string.delete, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }

    /** Opens the dialer with the number. */
    public static void callNumber(String number, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isDefaultSmsApp(Context context) {
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /** The mean color of the bitmap's pixels. */
    public static int getAverageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        long a = 0, r = 0, g = 0, b = 0;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int p : row) {
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
        }
        long n = (long) width * height;
        return ((int) (a / n) << 24) | ((int) (r / n) << 16) | ((int) (g / n) << 8) | (int) (b / n);
    }

    /** Opens the system settings page of this app, where permissions are granted. */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens an email app with the app's name as subject. */
    public static void openFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
