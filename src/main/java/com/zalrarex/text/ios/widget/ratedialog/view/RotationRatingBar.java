/*
 * Updates a BaseRatingBar's stars with a stagger: each star whose id is at most ceil(rating) is
 * filled 15ms after the one before it, the rest are emptied at once, and a star whose id equals
 * rating exactly plays the rotation animation.
 */
package com.zalrarex.text.ios.widget.ratedialog.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalrarex.text.ios.R;

public class RotationRatingBar extends BaseRatingBar {
    /**
     * Static, so every instance shares one Handler bound to the looper of the thread that loaded
     * the class; the token this keeps each bar's posts apart.
     */
    private static Handler handler = new Handler();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void updateStars(final float rating) {
        // Clears the pending star updates posted by this instance only.
        handler.removeCallbacksAndMessages(this);
        // The delay grows by 15ms for each star that gets filled: 15ms, then 30ms, and so on.
        int miliseconds = 0;
        for (final PartialView star : partialViews) {
            final int id = star.getId();
            final double ceiling = Math.ceil(rating);
            // The view id is compared to the rating as a position. Example: rating 2.5 gives
            // ceiling 3, so stars 1 and 2 fill, star 3 takes setPartialFilled, and stars above 3
            // empty; only whole ratings such as 3.0 make id == rating true and start the spin.
            if (id <= ceiling) {

                // Posted at an absolute uptime with this as the token, so the next call's
                // removeCallbacksAndMessages cancels fills that have not run yet.
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        if (id == ceiling) {
                            star.setPartialFilled(rating);
                        } else {
                            star.setFilled();
                        }
                        if (id == rating) {
                            Animation hyperspaceJump = AnimationUtils
                                    .loadAnimation(getContext(), R.anim.rotation);
                            star.startAnimation(hyperspaceJump);
                        }

                    }
                }, this, SystemClock.uptimeMillis() + (miliseconds += 15));
            } else {
                // Empty stars change immediately, before any of the delayed fills run.
                star.setEmpty();
            }
        }
    }
}
