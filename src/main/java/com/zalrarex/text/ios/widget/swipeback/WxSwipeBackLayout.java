package com.zalrarex.text.ios.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps a screen so that dragging it to the right (WeChat style) closes it: released past a third
 * of the width, or flung right, the screen slides out and the activity's back action runs;
 * otherwise it slides back. In chat mode the drag must start at the left edge, so sideways drags
 * inside the screen (the message list) keep working.
 */
public class WxSwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private final int edgeSize;
    private boolean enableSwipeBack = true;
    private boolean swipeChat;
    private long lockedUntil;
    private boolean closing;
    private float downX;
    private float lastX;

    public WxSwipeBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public WxSwipeBackLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxSwipeBackLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableSwipeBack(boolean enable) {
        enableSwipeBack = enable;
    }

    /** In chat mode a swipe back starts only from the left edge. */
    public void setSwipeChat(boolean swipeChat) {
        this.swipeChat = swipeChat;
    }

    /** Ignores swipes for the given time, e.g. while the screen is being left by a button. */
    public void lockSwipeFor(long millis) {
        lockedUntil = SystemClock.uptimeMillis() + millis;
    }

    private boolean canSwipe() {
        return enableSwipeBack && !closing && getChildCount() > 0
                && SystemClock.uptimeMillis() >= lockedUntil;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        lastX = ev.getX();
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        lastX = event.getX();
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (closing) {
            closing = false;
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Drags to the left are left to the screen's own views (rows that swipe open).
            if (child != getChildAt(0) || lastX <= downX) {
                return false;
            }
            if (swipeChat) {
                return dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }
            return true;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (canSwipe()) {
                dragHelper.captureChildView(getChildAt(0), pointerId);
            }
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean close = xvel > dragHelper.getMinVelocity() * 4 || releasedChild.getLeft() > getWidth() / 3;
            closing = close;
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(WxSwipeBackLayout.this);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Behind the screen the previous one shows through, darkening less as it is uncovered.
            float fraction = 1f - (float) left / Math.max(1, getWidth());
            setBackgroundColor(left == 0 ? 0 : (int) (0x66 * fraction) << 24);
        }
    }

}
