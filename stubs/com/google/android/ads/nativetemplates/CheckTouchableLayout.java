// Stand-in for the native-templates view CheckTouchableLayout (com.google.android.ads.nativetemplates): a frame that remembers a tap on it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class CheckTouchableLayout extends FrameLayout {
    private boolean clicked;

    public CheckTouchableLayout(Context context) {
        super(context);
    }

    public CheckTouchableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckTouchableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sees every touch on the way to the children; a finger lifted inside the frame counts as a click. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getX() >= 0 && ev.getX() <= getWidth() && ev.getY() >= 0 && ev.getY() <= getHeight()) {
            clicked = true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean checkClicked() {
        return clicked;
    }

    public void resetTouch() {
        clicked = false;
    }
}
