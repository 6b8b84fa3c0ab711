package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimationListener;

/**
 * A list row whose content can be swiped aside. The row reports the swipe through onSwiping,
 * onSwipeOpened and onSwipeClosed, and tells its AnimationListener when its own animation starts
 * and ends.
 */
public abstract class SwipeViewHolder extends RecyclerView.ViewHolder {

    private AnimationListener animationListener;
    private ValueAnimator animator;
    private float swipeOffset;

    public SwipeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Brings the swipe back to rest over the given milliseconds, reporting each step through
     * onSwiping and the end through onSwipeClosed.
     */
    public void resetSwipe(int duration) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(swipeOffset, 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            swipeOffset = (float) a.getAnimatedValue();
            onSwiping(0, swipeOffset);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationListener != null) animationListener.onAnimationStart(animation, duration);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onSwipeClosed(0);
                if (animationListener != null) animationListener.onAnimationEnd(animation, 0);
            }
        });
        animator.start();
    }

    /** Scrolls a view of the row back to its resting place. */
    public void scrollBack(View view) {
        view.scrollTo(0, 0);
    }

    public void pauseAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public abstract void onSwiping(int direction, float offset);

    public abstract void onSwipeOpened(int onDrawableId);

    public abstract void onSwipeClosed(int onDrawableId);
}
