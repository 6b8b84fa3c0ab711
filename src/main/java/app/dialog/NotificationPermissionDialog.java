package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.zalrarex.text.ios.R;

import app.contacts3.ConfirmDialog;

/**
 * Asks to turn the app's notifications on. Settings opens the system notification settings of the
 * app; Cancel runs onCancelled, with which the caller stops asking.
 */
public class NotificationPermissionDialog extends AlertDialog {

    public NotificationPermissionDialog(Context context, Runnable onCancelled) {
        super(context);
        setTitle(context.getString(R.string.turn_on_off_notifications));
        setButton(BUTTON_POSITIVE, context.getString(R.string.setting), (dialog, which) -> openNotificationSettings(context));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> onCancelled.run());
    }

    private static void openNotificationSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        } else {
            ConfirmDialog.openPermissionSettings(context);
        }
    }
}
