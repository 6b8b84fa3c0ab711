/*
 * Extends ScrollView to pass each new vertical offset to a listener and to report a stop through a
 * delayed Runnable. Every scroll change and every finger lift pushes that Runnable back by
 * STOP_DELAY. The touching flag, set in dispatchTouchEvent, keeps the Runnable from reporting
 * while a finger is down.
 */
package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical position on every change and tells when scrolling has
 * stopped (no change for 100 ms with the finger lifted).
 */
public class ScrollViewExt extends ScrollView {
    private static final long STOP_DELAY = 100;

    private ScrollViewListener scrollViewListener;
    private boolean touching;
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // While the finger is down the scroll is held, not stopped; lifting it checks again.
            if (scrollViewListener != null && !touching) {
                scrollViewListener.onScrollStopped();
            }
        }
    };

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(t);
            // Rescheduling on each change means the check runs only once changes pause for 100 ms,
            // as after a fling settles.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A lift also schedules the check, so a tap that scrolls nothing still reports a stop
            // 100 ms later.
            touching = false;
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending check so it cannot run after the view leaves the window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    public interface ScrollViewListener {
        void onScrollChanged(int scrollY);

        void onScrollStopped();
    }
}
