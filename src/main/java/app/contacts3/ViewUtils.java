package app.contacts3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;


/**
 * Helpers for views: sizes, clicks, the soft keyboard and backgrounds.
 */
public class ViewUtils {

    /** Pixels for a size in dp on this screen. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Disables the view for the given time so a second tap does nothing. */
    public static void preventDoubleClick(View view, int millis) {
        if (view == null) return;
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), millis);
    }

    /** Enables or disables the view and everything inside it. */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /** Hides the soft keyboard from the focused view of an activity. */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();
            if (view == null) view = activity.getWindow().getDecorView();
            hideKeyboard(context, view);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for whatever has focus in the activity. */
    public static void showKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Takes the focus away from the focused view and hides the keyboard. */
    public static void releaseFocus(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            hideKeyboard(activity, view);
        }
    }

    /** Prepares the screen for a full-screen view on top: no keyboard over it. */
    public static void prepareScreen(Activity activity) {
        hideKeyboard(activity);
    }

    /** Gives the activity's window the background colour of the given theme. */
    public static void setupTheme(Resources.Theme theme, Activity activity) {
        android.content.res.TypedArray a = theme.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(a.getColor(0, Color.WHITE)));
        a.recycle();
    }

    /** Top padding of the status bar height when apply is set, else none. */
    public static void applyTopInset(View view, boolean apply) {
        int top = apply ? ScreenUtils.getStatusBarHeight(view.getContext()) : 0;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** One color fills the view; several make a top-to-bottom gradient. */
    public static void setGradientBackground(int[] colors, View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            drawable.setColors(colors);
        }
        view.setBackground(drawable);
    }

    /** Paints the text with a left-to-right gradient of the colors. */
    public static void setGradientText(int[] colors, TextView textView) {
        if (colors.length == 1) {
            textView.getPaint().setShader(null);
            textView.setTextColor(colors[0]);
            return;
        }
        float width = textView.getPaint().measureText(textView.getText().toString());
        if (width <= 0) width = textView.getTextSize();
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    /** A copy of base with overlay drawn over its centre. */
    public static Bitmap overlayBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig() != null ? base.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        canvas.drawBitmap(overlay, (base.getWidth() - overlay.getWidth()) / 2f, (base.getHeight() - overlay.getHeight()) / 2f, null);
        return result;
    }
}
