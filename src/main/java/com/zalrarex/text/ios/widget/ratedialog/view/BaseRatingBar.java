/*
 * Builds a horizontal row of five equal-width PartialView stars and turns touches on it into
 * whole-star ratings. Each touch finds the star under the finger and passes that star's id to
 * setRating. setRating clamps the value, ignores a repeat, redraws through the overridable
 * updateStars and then calls the listener. The rating starts at 0 with every star empty.
 */
package com.zalrarex.text.ios.widget.ratedialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of five stars (PartialView, ids 1 to 5). Touching or sliding over the row sets the rating
 * to the star under the finger; subclasses decide how the stars show a new rating.
 */
public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    protected final List<PartialView> partialViews = new ArrayList<>();
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 1; i <= NUM_STARS; i++) {
            PartialView star = new PartialView(context);
            // The id 1 to 5 doubles as the star's value: onTouchEvent passes it to setRating and
            // updateStars compares it with the rating, so these ids must stay as they are.
            star.setId(i);
            star.setFilledDrawable();
            star.setEmptyDrawable();
            star.setEmpty();
            // Zero width with weight 1 gives each star an equal share of the row's width.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            partialViews.add(star);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamps to 0..5, so 7 becomes 5 and -1 becomes 0. An unchanged value returns early, so
        // sliding within one star calls the listener only once.
        float clamped = Math.max(0f, Math.min(rating, NUM_STARS));
        if (clamped == this.rating) {
            return;
        }
        this.rating = clamped;
        updateStars(clamped);
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, clamped);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** Fills the stars up to ceil(rating) and empties the rest, at once. */
    protected void updateStars(float rating) {
        for (PartialView star : partialViews) {
            // Rounds up, so a rating of 2.3 fills stars 1 to 3.
            if (star.getId() <= Math.ceil(rating)) {
                star.setFilled();
            } else {
                star.setEmpty();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                for (PartialView star : partialViews) {
                    // The left edge is inclusive and the right exclusive, so a point on a shared
                    // border picks one star. A point outside every star, as in padding, leaves the
                    // rating unchanged.
                    if (event.getX() >= star.getLeft() && event.getX() < star.getRight()) {
                        setRating(star.getId());
                        break;
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }
}
