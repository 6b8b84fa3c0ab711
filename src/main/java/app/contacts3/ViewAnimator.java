package app.contacts3;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Shows and hides views with a fade.
 */
public class ViewAnimator {

    private static final long DURATION = 200L;

    /** Fades the view in and leaves it visible. */
    public static void show(Context context, View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /** Fades the view out and leaves it gone. */
    public static void hide(Context context, View view) {
        if (view == null) return;
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        view.setVisibility(View.GONE);
    }

    /** Fades the view to visible or to gone. */
    public static void animateVisibility(View view, boolean visible) {
        animateVisibility(view, DURATION, visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view over the given time and ends with the given visibility. */
    public static void animateVisibility(View view, long duration, int visibility) {
        if (view == null) return;
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            if (view.getVisibility() != View.VISIBLE) view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration).setListener(null).start();
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(visibility);
                view.setAlpha(1f);
            }).start();
        }
    }
}
