/*
 * Draws a set of filled circles centred in the layout that repeatedly grow and fade. Each circle
 * starts a fixed fraction of the cycle after the previous one, so rings leave the centre in a
 * steady stream. The constructor reads the styled attributes, adds one hidden circle view per
 * ring, and builds one AnimatorSet that plays each ring's scale and alpha animators together.
 * startRippleAnimation and stopRippleAnimation show or hide the circles and start or end that set,
 * and animationRunning stops a repeated call from doing anything.
 */
package com.zalrarex.text.ios.widget.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that, while started, sends rings out from its centre behind its children (the
 * recording microphone). Rings start at rb_radius and grow rb_scale times while fading out.
 */
public class RippleBackground extends RelativeLayout {
    /**
     * The ring views in the order they were added, kept so that start and stop show or hide
     * exactly these and not the children from the layout.
     */
    private final List<View> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean animationRunning;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        int color = a.getColor(R.styleable.RippleBackground_rb_color, 0x66FF3B30);
        // The default radius is 32 dp in pixels; at density 3 that is 96 px, which gives rings 192
        // px across.
        float radius = a.getDimension(R.styleable.RippleBackground_rb_radius, 32 * density);
        int duration = a.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        int amount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, 4);
        float scale = a.getFloat(R.styleable.RippleBackground_rb_scale, 4f);
        a.recycle();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        int size = (int) (2 * radius);
        // Spreads the ring starts evenly over one cycle: with 3000 ms and 4 rings, ring i starts i
        // * 750 ms late.
        int delay = duration / amount;
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < amount; i++) {
            // All rings share this one Paint, so they all have the same colour.
            RippleView ripple = new RippleView(context, paint);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            ripple.setVisibility(INVISIBLE);
            // Index 0 keeps the rings behind the children from the layout.
            addView(ripple, i, params);
            rippleViews.add(ripple);
            // Each ring scales from 1 to scale about the view's default pivot, its centre, so it
            // grows in place; with the defaults it ends four times its start size while its alpha
            // falls to 0.
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleX", 1f, scale), duration, i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleY", 1f, scale), duration, i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f), duration, i * delay));
        }
        animatorSet = new AnimatorSet();
        // Because it is set on the AnimatorSet, the interpolator is passed to every animator in
        // the set.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, int duration, int delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public void startRippleAnimation() {
        if (!animationRunning) {
            for (View ripple : rippleViews) {
                ripple.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            animatorSet.end();
            for (View ripple : rippleViews) {
                ripple.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }

    private static class RippleView extends View {
        private final Paint paint;

        RippleView(Context context, Paint paint) {
            super(context);
            this.paint = paint;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Uses the smaller side so the circle fits the square the layout params give, centred
            // at (radius, radius).
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
