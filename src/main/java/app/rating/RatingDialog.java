/*
 * Shows a star-rating dialog that thanks low raters and opens the app's store listing for higher
 * ratings. The constructor binds the views once in initViews. The rating listener keeps rated in
 * sync and colours or greys the OK button. The OK handler reads rated, minStars and the bar value
 * to pick the outcome. A completed rating stores "key_is_rate" in the package-named preferences,
 * which hasRatedStored reads, and calls the optional OnRateListener.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.ratedialog.view.BaseRatingBar;
import com.zalrarex.text.ios.widget.ratedialog.view.RotationRatingBar;

public class RatingDialog extends Dialog {
    private final Context context;
    /**
     * Holds the same preference file that saveRatedFlag writes, opened with mode 0 (MODE_PRIVATE).
     */
    SharedPreferences prefs;

    private AppleTextView okButton;
    private AppleTextView notNowButton;
    private AppleTextView appNameView;
    private AppleTextView titleView;
    private ImageView iconView;

    private RotationRatingBar ratingBar;
    private final String appId;
    private final String appName;
    private final int iconRes;
    /**
     * Ratings at or below this value only get a thank-you. setOnDismissListener resets it to 0.
     */
    private int minStars = 2;
    private Toast toast;

    /**
     * Becomes true once the bar holds a nonzero rating, and gates what OK does.
     */
    private boolean rated = false;
    /**
     * When set, Not now also finishes the host, which requires context to be an Activity.
     */
    private boolean finishOnClose = false;

    private OnRateListener rateListener;

    public RatingDialog(Context context, String app_id, String app_name, int icon, boolean isFinishOnClose) {
        super(context);
        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_data);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        appId = app_id;
        appName = app_name;
        iconRes = icon;
        finishOnClose = isFinishOnClose;
        prefs = context.getSharedPreferences(context.getPackageName(), 0);
        initViews();
    }

    private void initViews() {
        okButton = findViewById(R.id.btn_ok);
        notNowButton = findViewById(R.id.btn_not_now);
        appNameView = findViewById(R.id.txt_name_app);
        titleView = findViewById(R.id.txt_title);
        iconView = findViewById(R.id.img_icon_app);
        iconView.setImageResource(iconRes);

        appNameView.setText(appName);

        ratingBar = findViewById(R.id.simpleRatingBar);

        // rated is still false here, so the OK button starts grey.
        okButton.setTextColor(ContextCompat.getColor(context, rated ? R.color.color_007AFF : R.color.color_bcbcc0));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no rating yet, the handler shows a prompt and keeps the dialog open.
                // Cancelling the previous toast stops repeated taps from queuing toasts.
                if (!rated) {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(context, getContext().getString(R.string.please_rate_5), Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // With minStars 2, one or two stars show thanks and three to five open the
                    // store. With minStars 0, any rating opens the store.
                    if (ratingBar.getRating() <= minStars) {
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(context, getContext().getString(R.string.thank_you), Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        openStore();

                    }
                    // Both rated branches dismiss, save the flag and notify the listener, so a low
                    // rating also counts as rated.
                    dismiss();
                    saveRatedFlag();
                    if (rateListener != null) {
                        rateListener.onRated();
                    }
                }
            }
        });
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (finishOnClose) {
                    ((Activity) context).finish();
                }
            }
        });
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // Returning to 0 clears rated and greys the OK button again.
                rated = ratingBar.getRating() > 0;
                okButton.setTextColor(ContextCompat.getColor(context, rated ? R.color.color_007AFF : R.color.color_bcbcc0));

            }
        });
        // The close icon only dismisses: it neither finishes the host nor saves the flag.
        findViewById(R.id.imExit).setOnClickListener(this::onExitClicked);
    }

    private void onExitClicked(View v) {
        dismiss();
    }

    private void saveRatedFlag() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_is_rate", true);
        editor.apply();
    }

    public boolean hasRatedStored() {
        return prefs.getBoolean("key_is_rate", false);
    }

    /**
     * Tries the market: scheme first. If no app handles it, it falls back to the web store page,
     * and a second failure is only logged.
     */
    private void openStore() {
        String packageName = context.getPackageName();
        try {

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void setRateListener(OnRateListener rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent background lets the layout draw the dialog's look, and the window
        // stretches to full width with height fitted to content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Registering any dismiss listener also drops the threshold to 0, so every nonzero rating
        // then opens the store.
        minStars = 0;
    }

    public interface OnRateListener {
        void onRated();
    }
}
