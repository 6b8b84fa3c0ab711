/*
 * Backs the font screen: it fetches a named font from the Google Play services font provider on a
 * background thread that starts on first use. It then hands the typeface to the attached FontView.
 * It also shows a confirm dialog that saves the chosen font, title color and size, then restarts
 * the activity. The progress bar passed to loadFont works as a busy flag, and confirming quits the
 * fonts thread so that a later request starts a new one.
 */
package app.font;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalrarex.text.ios.R;

import dialog.ConfirmDialog;

import prefs.PreferenceStore;

import app.base.BasePresenter;

import app.sms.SmsThreadManager;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.util.font.FontLoader;

public class FontPresenter extends BasePresenter<FontView> {
    private Handler handler = null;

    /**
     * Starts one "fonts" background thread on first use and reuses it for later requests until
     * settings are applied.
     */
    private Handler getHandler() {
        if (this.handler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
        }
        return this.handler;
    }


    public FontPresenter(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    /**
     * Does nothing when no dialog has been created or the dialog is already hidden.
     */
    void dismissDialog() {
        ConfirmDialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * The last failure toast, cancelled before a new one is shown so that repeated failures don't
     * queue toasts.
     */
    private Toast toast;
    private ConfirmDialog dialog;

    public void showApplyDialog(final String fontStyle, final int titleColor, final int fontSize, final FragmentActivity activity) {
        dialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirmed() {
                    // These are the keys FontFragment.initViews reads the next time it starts.
                    PreferenceStore.getInstance(activity).putString("FONT_STYLE", fontStyle);
                    PreferenceStore.getInstance(activity).putInt("COLOR_TITLE_SMS", titleColor);
                    PreferenceStore.getInstance(activity).putInt("FONT_SIZE", fontSize);

                FontLoader.reset();
                // Resets FontLoader and clears the ThemeManager singleton before the restart.
                ThemeManager.setInstance(null);
                if (FontPresenter.this.handler != null) {
                    // Quitting the looper ends the fonts thread, and nulling the field makes
                    // getHandler start a fresh one on the next loadFont.
                    FontPresenter.this.handler.getLooper().quit();
                    FontPresenter.this.handler = null;
                }
                // Restart the activity so the new font settings take effect
                Intent intent = activity.getIntent();
                // Sets KEY_THREAD_ID to 0 in the reused intent, replacing any earlier value. The
                // activity is then finished and started again with that intent.
                intent.putExtra("KEY_THREAD_ID", 0L);
                activity.finish();
                activity.startActivity(intent);
            }

            @Override
            public void onCancelled() {
            }
        },activity.getString(R.string.would_you_like_to_use_this_theme), activity.getString(R.string.reload_applications));
        // The window attributes are set before show(), which places the dialog at the bottom with
        // the animation_up style.
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        dialog.show();
    }

    public void loadFont(final String str, final FragmentActivity fragmentActivity, final ProgressBar progressBar) {
        try {
            // A visible bar means a request is already running, so the call is ignored until a
            // callback hides the bar.
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
                // Gives the authority and package of the Google Play services font provider. str
                // is the font query, and the certificate array is used to verify the provider's
                // signature.
                FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", str, R.array.com_google_android_gms_fonts_certs);
                final Activity activity = fragmentActivity;
                // The fetch runs on the fonts thread from getHandler(). On failure the bar is
                // hidden and a not_connect toast is shown; on success with a typeface, the
                // typeface is set on the view and the bar is hidden.
                FontsContractCompat.requestFont(fragmentActivity, fontRequest, new FontsContractCompat.FontRequestCallback() {
                    @Override
                    public void onTypefaceRequestFailed(int reason) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            if (toast != null) {
                                toast.cancel();
                            }
                            toast = Toast.makeText(activity, activity.getString(R.string.not_connect), Toast.LENGTH_SHORT);
                            toast.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTypefaceRetrieved(Typeface typeface) {
                        if (typeface != null) {
                            try {
                                // Any exception thrown while the view is updated is printed and
                                // dropped.
                                getView().setTypeface(typeface);
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, getHandler());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
