package com.zalrarex.text.ios.widget.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that slides sideways to reveal its menus. The last child is the row itself (the
 * surface); a child with layout_gravity start/left is the left menu, shown by swiping right, and a
 * child with layout_gravity end/right is the right menu, shown by swiping left. Released past half
 * of a menu's width (or flung), the row opens on that menu, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {
    /** States passed to {@link OnSwipeListener#onStateChanged(int)}. */
    public static final int STATE_CLOSED = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_OPEN = 2;

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private OnSwipeListener listener;
    private boolean swipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private int state = STATE_CLOSED;
    /** The surface's offset from its place: negative shows the right menu, positive the left one. */
    private int offset;
    private float downX;
    private float lastX;

    public SwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void trackTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        lastX = event.getX();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** Allows or forbids swiping to the right, i.e. opening the left menu. */
    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    /** Slides the row closed. */
    public void closeMenu() {
        View surface = getSurface();
        if (surface != null && offset != 0 && dragHelper.smoothSlideViewTo(surface, 0, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Slides the row open on its right menu. */
    public void openMenu() {
        View surface = getSurface();
        if (surface != null && dragHelper.smoothSlideViewTo(surface, -rightRange(), surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Closes the row at once, without animation or callbacks, e.g. when it is rebound. */
    public void resetState() {
        dragHelper.abort();
        View surface = getSurface();
        if (surface != null && offset != 0) {
            surface.offsetLeftAndRight(-offset);
        }
        offset = 0;
        state = STATE_CLOSED;
    }

    /** Lays the row and its menus out again in their resting places. */
    public void setDefaultLayout() {
        resetState();
        requestLayout();
    }

    private View getSurface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getMenu(int side) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int gravity = params instanceof LayoutParams ? ((LayoutParams) params).gravity : Gravity.NO_GRAVITY;
            int absolute = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (absolute == side && child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    private int leftRange() {
        View menu = getMenu(Gravity.LEFT);
        return menu == null || !rightSwipeEnabled ? 0 : menu.getWidth();
    }

    private int rightRange() {
        View menu = getMenu(Gravity.RIGHT);
        return menu == null ? 0 : menu.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurface();
        if (surface != null && offset != 0) {
            surface.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        trackTouch(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        trackTouch(event);
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            // A tap that moved nothing is a click on the row.
            super.onTouchEvent(event);
        } else {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener == null) {
            return;
        }
        listener.onStateChanged(newState);
        if (newState == STATE_OPEN) {
            listener.onOpened(this, true);
            if (offset > 0) {
                listener.onLeftOpened(this, true);
                listener.onLeftEdge(this, true);
            } else {
                listener.onRightOpened(this, true);
                listener.onRightEdge(this, true);
            }
        } else if (newState == STATE_CLOSED) {
            listener.onClosed(this, false);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // The row is taken only once the finger has moved sideways, so a tap stays a click.
            return swipeEnabled && child == getSurface() && Math.abs(lastX - downX) > touchSlop;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(-rightRange(), Math.min(left, leftRange()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return leftRange() + rightRange();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onSwipeBegin(SwipeLayout.this, swipeEnabled);
            }
            setState(STATE_DRAGGING);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            offset = left;
            if (listener != null) {
                listener.onSwipe(left);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            float fling = dragHelper.getMinVelocity() * 4;
            int target = 0;
            if (left > 0 && (left > leftRange() / 2 || xvel > fling) && xvel >= -fling) {
                target = leftRange();
            } else if (left < 0 && (-left > rightRange() / 2 || xvel < -fling) && xvel <= fling) {
                target = -rightRange();
            }
            if (listener != null) {
                listener.onSwipeEnd(SwipeLayout.this, target != 0);
            }
            dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                setState(offset == 0 ? STATE_CLOSED : STATE_OPEN);
            }
        }
    }

    /**
     * Callbacks of a row's swipe. Every method has an empty default, so a caller overrides only
     * those it needs.
     */
    public interface OnSwipeListener {
        /** {@link #STATE_CLOSED}, {@link #STATE_DRAGGING} or {@link #STATE_OPEN}. */
        default void onStateChanged(int state) {
        }

        /** The row moved; position is its offset in pixels (negative: moved left). */
        default void onSwipe(int position) {
        }

        default void onSwipeBegin(SwipeLayout layout, boolean isEnable) {
        }

        /** The finger was lifted; isEnable tells whether the row will stay open. */
        default void onSwipeEnd(SwipeLayout layout, boolean isEnable) {
        }

        /** The row opened on its left menu. */
        default void onLeftEdge(SwipeLayout layout, boolean isEnable) {
        }

        /** The row opened on its right menu. */
        default void onRightEdge(SwipeLayout layout, boolean isEnable) {
        }

        default void onOpened(SwipeLayout layout, boolean open) {
        }

        default void onClosed(SwipeLayout layout, boolean open) {
        }

        default void onLeftOpened(SwipeLayout layout, boolean open) {
        }

        default void onRightOpened(SwipeLayout layout, boolean open) {
        }
    }
}
