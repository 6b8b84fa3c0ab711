package app.animation;

import android.animation.Animator;

/**
 * Told when a list row's own animation starts and ends; the int is the row's animation type.
 */
public interface AnimationListener {

    void onAnimationStart(Animator animation, int type);

    void onAnimationEnd(Animator animation, int type);
}
