/*
 * Backs the background screen: it builds the gradient swatch list from resources, gates the
 * gallery on storage permission, and shows a bottom confirm dialog. On confirm, the dialog
 * persists the chosen background and restarts the host activity so the new theme loads. The dialog
 * is held in a field so the fragment can dismiss it when stopping.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import permission.PermissionUtils;
import app.settings.AppConstants;
import app.sms.SmsThreadManager;
import app.sms.ThemeManager;

import app.base.BasePresenter;

import com.zalrarex.text.ios.R;

import dialog.ConfirmDialog;

import com.zalrarex.text.ios.util.font.FontLoader;

import java.util.ArrayList;

import prefs.PreferenceStore;

import app.contacts3.BitmapCache;

public class BackgroundPresenter extends BasePresenter<Object> {

    /**
     * The last confirm dialog shown, kept so dismissDialog can close it.
     */
    private ConfirmDialog dialog;

    public BackgroundPresenter(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the color string array as consecutive pairs: entries 0 and 1 form the first gradient,
     * 2 and 3 the second, and each is parsed to an ARGB int by Color.parseColor.
     */
    ArrayList<Integer[]> buildGradientList(Context context) {

        String[] colors = context.getResources().getStringArray(R.array.list_color_gradient);
        ArrayList<Integer[]> gradientList = new ArrayList<>();

        for (int i = 0; i < colors.length; i += 2) {

            Integer[] gradient = new Integer[2];

            gradient[0] = Color.parseColor(colors[i]);
            gradient[1] = Color.parseColor(colors[i + 1]);

            gradientList.add(gradient);
        }

        return gradientList;
    }

    /**
     * Returns true when storage permission is held; otherwise it starts the system request with
     * code 123 and returns false, so the caller must act again after the grant.
     */
    public boolean checkStoragePermission(Activity activity) {
        if (!PermissionUtils.hasStoragePermission(activity)) {
            requestStoragePermission(activity,
                    PermissionUtils.getStoragePermissions().toArray(new String[0]),
                    123);
            return false;
        } else {
            return true;
        }
    }

    public void requestStoragePermission(Activity activity, String[] permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * Shows a bottom-anchored confirm dialog; confirming persists the choice and restarts the
     * activity, while cancelling does nothing.
     */
    public void showApplyDialog(String backgroundSource,
                                int blurLevel,
                                int brightnessLevel,
                                String gradient,
                                FragmentActivity activity,
                                Bitmap bitmap) {

        dialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirmed() {

                // The gradient string is saved only for gradient choices; images store an empty
                // string.
                PreferenceStore.getInstance(activity).putString(
                        "KEY_LIST_COLOR_GRADIENT",
                        backgroundSource.equals("true") ? gradient : ""
                );

                PreferenceStore.getInstance(activity).putString(
                        AppConstants.uriBackground,
                        backgroundSource
                );

                PreferenceStore.getInstance(activity).putInt("lever_blur", blurLevel);
                PreferenceStore.getInstance(activity).putInt("LEVEL_BRIGHTNESS", brightnessLevel);

                // Caches the bitmap so the fragment's applyStoredBackground can reuse it without
                // reloading.
                BitmapCache.getInstance().putBitmap("BITMAP_BACKGROUND", bitmap);

                FontLoader.reset();

                // Resetting the fonts and clearing the theme singleton forces both to be rebuilt
                // from the saved preferences after the restart.
                ThemeManager.setInstance(null);

                // Finishing and then starting the same intent recreates the activity with the new
                // background.
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
            }

            @Override
            public void onCancelled() {
            }

        }, activity.getString(R.string.would_you_like_to_use_this_theme),
                activity.getString(R.string.reload_applications));

        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;

        dialog.show();
    }
}
