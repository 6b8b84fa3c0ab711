/*
 * Draws a list of values as a wheel whose position is the pixel offset scrollY, with item i
 * centred when scrollY equals i * itemHeight. Touch events move scrollY directly while dragging
 * and hand it to a Scroller on lift or cancel. computeScroll then steps scrollY along the Scroller
 * and, once it finishes, snaps to a whole item, sets currentItemPosition and tells the listener.
 * onDraw reads only scrollY to place, shrink and fade the rows, and setData resets scrollY from
 * the kept position.
 */
package com.zalrarex.text.ios.widget.view.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An iOS-style wheel: a vertical list of values of which the one in the middle is selected. It
 * is dragged or flung and always comes to rest on a value. Items further from the middle are drawn
 * smaller and fainter.
 */
public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * touchSlop, minFling and maxFling come from ViewConfiguration, already scaled to the screen
     * density.
     */
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private final int visibleCount;
    private final int textColor;
    private final int selectedTextColor;
    private final float itemHeight;

    private List<?> data = new ArrayList<>();
    private OnWheelChangeListener listener;
    private VelocityTracker velocityTracker;
    /** Scroll distance in pixels; item i is in the middle at i * itemHeight. */
    private int scrollY;
    private float lastY;
    private float downY;
    /**
     * Becomes true only after the finger moves past touchSlop; until then a lift counts as a tap.
     */
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;
    private int currentItemPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        float textSize = a.getDimension(R.styleable.WheelPicker_wheel_item_text_size, 20 * density);
        textColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, 0xFF8E8E93);
        selectedTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, 0xFF000000);
        // Forces an odd count of at least 3 so that one row sits in the middle: 4 becomes 5, 6
        // becomes 7, and 1 becomes 3.
        visibleCount = Math.max(3, a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 5) | 1);
        a.recycle();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0x33000000);
        linePaint.setStrokeWidth(density);
        // Rows are 1.8 times the text size: 20 dp text at density 2 is 40 px, so rows are 72 px
        // tall.
        itemHeight = textSize * 1.8f;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Shows these values (drawn with toString). The selection stays at the same position, or
     * moves to the last value when the new list is shorter.
     */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        // Clamps the kept position into the new list; for an empty list min gives -1 and max
        // brings it back to 0.
        currentItemPosition = Math.max(0, Math.min(currentItemPosition, this.data.size() - 1));
        scrollY = (int) (currentItemPosition * itemHeight);
        // Width depends on the widest value, so new data needs a new measure pass.
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // Draws a few rows past each edge so that partly visible rows appear: with 5 visible,
        // itemHeight 72 and scrollY 180, first is 2 - 2 - 1 = -1 and last is 6, then both are
        // clipped to the list bounds.
        int first = (int) Math.floor(scrollY / itemHeight) - visibleCount / 2 - 1;
        int last = first + visibleCount + 2;
        float baseSize = paint.getTextSize();
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            float y = centerY + i * itemHeight - scrollY;
            // The distance is 0 in the middle and reaches 1 half a row past the last visible row;
            // with 5 visible the divisor is 3 rows.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (visibleCount / 2f + 0.5f)));
            boolean selected = Math.abs(y - centerY) < half;
            paint.setColor(selected ? selectedTextColor : textColor);
            // setAlpha replaces the alpha of the colour just set, so at full distance rows fade to
            // 255 * 0.3 = 76 and shrink to 80%.
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            paint.setTextSize(baseSize * (1f - 0.2f * distance));
            // Ascent is negative, so subtracting half of descent plus ascent centres the text
            // vertically on y.
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        // Restores the size because each row changed the shared paint, which onMeasure and the
        // next draw read as the base.
        paint.setTextSize(baseSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Stops a running fling so that touching the wheel holds it.
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    // Moving the finger up lowers y and raises scrollY, which brings later items
                    // to the middle; lastY is updated even before dragging starts, so the slop
                    // distance itself is never applied.
                    scrollTo((int) (scrollY + lastY - event.getY()));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        // Velocity is negated because scrollY grows opposite to finger motion; the
                        // fling is bounded to 0 through maxScroll.
                        scroller.fling(0, scrollY, 0, -velocity, 0, 0, 0, maxScroll());
                        // The fling ends on a whole item.
                        scroller.setFinalY(snap(scroller.getFinalY()));
                    } else {
                        // A slow lift only settles on the nearest item.
                        scroller.startScroll(0, scrollY, 0, snap(scrollY) - scrollY);
                    }
                } else {
                    // A tap above or below the middle moves that item into the middle.
                    float centerY = getHeight() / 2f;
                    // Example: with 72 px rows and scrollY 144 (item 2), a tap 72 px above the
                    // centre gives snap(72), which is item 1.
                    int target = snap((int) (scrollY + event.getY() - centerY));
                    scroller.startScroll(0, scrollY, 0, target - scrollY);
                    performClick();
                }
                // Every lift and cancel ends in SCROLLING, which computeScroll needs in order to
                // run its final snap and selection.
                setScrollState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scroller.startScroll(0, scrollY, 0, snap(scrollY) - scrollY);
                setScrollState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                recycleTracker();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int maxScroll() {
        return (int) ((data.size() - 1) * itemHeight);
    }

    private int snap(int y) {
        // Rounds to the nearest item and clamps to the list: with 72 px rows, 100 gives 1.39, so
        // item 1 at 72 px; 110 gives 1.53, so item 2 at 144 px.
        int position = Math.round(y / itemHeight);
        position = Math.max(0, Math.min(position, data.size() - 1));
        return (int) (position * itemHeight);
    }

    private void scrollTo(int y) {
        // Every scroll path goes through here, so scrollY stays within 0 to maxScroll and the
        // listener sees each new offset.
        scrollY = Math.max(0, Math.min(y, maxScroll()));
        if (listener != null) {
            listener.onWheelScrolled(scrollY);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called during drawing; while the Scroller runs, each frame applies its position and asks
        // for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SCROLLING) {
            scrollY = snap(scrollY);
            int position = Math.round(scrollY / itemHeight);
            setScrollState(SCROLL_STATE_IDLE);
            // onWheelSelected fires only when the resting item differs from the previous one.
            if (position != currentItemPosition) {
                currentItemPosition = position;
                if (listener != null) {
                    listener.onWheelSelected(position);
                }
            }
            invalidate();
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onWheelScrollStateChanged(state);
            }
        }
    }

    public interface OnWheelChangeListener {
        /** The wheel moved; offset is its scroll distance in pixels. */
        void onWheelScrolled(int offset);

        /** The wheel came to rest on a new item. */
        void onWheelSelected(int position);

        /** {@link #SCROLL_STATE_IDLE}, {@link #SCROLL_STATE_DRAGGING} or {@link #SCROLL_STATE_SCROLLING}. */
        void onWheelScrollStateChanged(int state);
    }
}
