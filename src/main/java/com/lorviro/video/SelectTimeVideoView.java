/*
 * Draws a trim range over a video timeline and turns touches into range and playhead changes,
 * which it reports to an OnTrimVideoListener. Time maps linearly to x across the width left after
 * two handle widths, and toX and toMs convert between them. setTime sets and clamps the range.
 * setPlaying drives a ticker that moves currentMs forward by the elapsed uptime until it reaches
 * endMs. ACTION_DOWN picks a touch mode, stops playback and records an offset; each ACTION_MOVE
 * then applies that mode through moveTo.
 */
package com.lorviro.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import trim.OnTrimVideoListener;

/**
 * The range selector of TrimVideoView: a selected range startMs..endMs of a track of durationMs
 * between two handles of selectedWidth px, the parts outside it dimmed, and a playhead that runs
 * from startMs to endMs while playing. Dragging a handle moves that bound, touching inside the
 * range moves the playhead. All times are ms.
 */
public class SelectTimeVideoView extends View {

    /**
     * Touch modes are chosen on ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL resets them
     * to NONE.
     */
    private static final int NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;
    private static final int SEEK = 3;
    /**
     * Delay between ticks. Each tick adds the time measured since the last one, so a late tick
     * does not slow the playhead.
     */
    private static final long TICK_MS = 30L;

    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTrimVideoListener listener;
    private float selectedWidth = dpToPx(20.0F);
    private int durationMs;
    private int maxRangeMs;
    private int startMs;
    private int endMs;
    private int currentMs;
    private boolean playing;
    private long lastTick;
    private int touchMode = NONE;
    /**
     * Distance from the touch point to the grabbed handle's inner edge. Adding it on every move
     * keeps the handle from jumping under the finger.
     */
    private float touchOffset;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Advances by the real elapsed time. For example, a tick arriving 45 ms after the last
            // adds 45 ms, not 30.
            currentMs += (int) (now - lastTick);
            lastTick = now;
            // Reaching the end pins the playhead to endMs and stops playback; the listener still
            // receives this final position.
            if (currentMs >= endMs) {
                currentMs = endMs;
                playing = false;
            }
            invalidate();
            if (listener != null) {
                listener.onProgress(currentMs);
            }
            if (playing) {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public SelectTimeVideoView(Context context) {
        super(context);
        selectPaint.setColor(Color.parseColor("#007aff"));
        dimPaint.setColor(0x88000000);
        headPaint.setColor(Color.WHITE);
        headPaint.setStrokeWidth(dpToPx(2.0F));
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        this.listener = onTrimVideoListener;
    }

    public void setSelectColor(int color) {
        selectPaint.setColor(color);
        invalidate();
    }

    public void setSelectedWidth(float width) {
        this.selectedWidth = width;
        invalidate();
    }

    /**
     * Sets the track length and the selected range; the two bounds may come in either order, and
     * maxRange caps the range length. The playhead goes to the range start.
     */
    public void setTime(int start, int end, int duration, int maxRange) {
        stopPlayback();
        durationMs = Math.max(duration, 0);
        // A zero or negative maxRange means no cap beyond the duration itself.
        maxRangeMs = maxRange > 0 ? maxRange : durationMs;
        startMs = clamp(Math.min(start, end), 0, durationMs);
        // Example: start 5000, end 2000, duration 10000, maxRange 2000. startMs becomes 2000, and
        // endMs = clamp(5000, 2000, min(10000, 4000)) = 4000.
        endMs = clamp(Math.max(start, end), startMs, Math.min(durationMs, startMs + maxRangeMs));
        currentMs = startMs;
        invalidate();
        if (listener != null) {
            listener.onTrimStarted();
        }
    }

    /** true runs the playhead on from where it is, false holds it. */
    public void setPlaying(boolean play) {
        // Removing any pending tick first means repeated calls never run two tickers at once.
        removeCallbacks(ticker);
        // Play starts only if the playhead is before endMs; at the end it stays stopped.
        playing = play && currentMs < endMs;
        if (playing) {
            lastTick = SystemClock.uptimeMillis();
            postDelayed(ticker, TICK_MS);
        }
    }

    /** Stops the playhead where it is. */
    public void stopPlayback() {
        playing = false;
        removeCallbacks(ticker);
    }

    /** Stops and puts the playhead at the range end. */
    public void finishTrim() {
        stopPlayback();
        currentMs = endMs;
        invalidate();
    }

    /** Stops and puts the playhead back at the range start. */
    public void resetTrim() {
        stopPlayback();
        currentMs = startMs;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlayback();
        super.onDetachedFromWindow();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private float trackWidth() {
        // At least 1 px, so toMs never divides by zero on a view that is narrow or not yet laid
        // out.
        return Math.max(getWidth() - selectedWidth * 2, 1.0F);
    }

    private float toX(int ms) {
        // Example: width 440, selectedWidth 20, duration 10000. Then 5000 ms maps to 20 + 400 *
        // 5000 / 10000 = 220.
        return durationMs <= 0 ? selectedWidth : selectedWidth + trackWidth() * ms / durationMs;
    }

    private int toMs(float x) {
        // The inverse of toX, truncated to whole ms and clamped to 0..durationMs, so touches over
        // the handles or beyond map to the ends.
        return durationMs <= 0 ? 0 : clamp((int) ((x - selectedWidth) * durationMs / trackWidth()), 0, durationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float left = toX(startMs);
        float right = toX(endMs);
        // The handles lie outside the range, so left - selectedWidth is the start handle's outer
        // edge and right + selectedWidth is the end handle's outer edge.
        canvas.drawRect(0, 0, left - selectedWidth, height, dimPaint);
        canvas.drawRect(right + selectedWidth, 0, getWidth(), height, dimPaint);
        float border = dpToPx(2.0F);
        canvas.drawRect(left - selectedWidth, 0, left, height, selectPaint);
        canvas.drawRect(right, 0, right + selectedWidth, height, selectPaint);
        // Top and bottom strips of width border join the two handles into a frame.
        canvas.drawRect(left, 0, right, border, selectPaint);
        canvas.drawRect(left, height - border, right, height, selectPaint);
        float head = toX(currentMs);
        canvas.drawLine(head, 0, head, height, headPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no duration there is nothing to map, so touches are not consumed.
        if (durationMs <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = toX(startMs);
                float right = toX(endMs);
                // A handle's hit zone reaches 1.5 handle widths outward from the range edge. The
                // start handle is tested first, so it wins where the two zones overlap.
                if (x >= left - selectedWidth * 1.5F && x <= left) {
                    touchMode = DRAG_START;
                } else if (x >= right && x <= right + selectedWidth * 1.5F) {
                    touchMode = DRAG_END;
                } else if (x > left && x < right) {
                    touchMode = SEEK;
                } else {
                    touchMode = NONE;
                    return false;
                }
                stopPlayback();
                // Only handle drags keep an offset; a seek follows the finger exactly.
                touchOffset = touchMode == DRAG_START ? left - x : touchMode == DRAG_END ? right - x : 0.0F;
                if (touchMode == SEEK) {
                    moveTo(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x + touchOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The range is reported once, on release, after a handle drag; seeks are reported
                // as they happen in moveTo.
                if ((touchMode == DRAG_START || touchMode == DRAG_END) && listener != null) {
                    listener.onRangeChanged(startMs, endMs);
                }
                touchMode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        int ms = toMs(x);
        if (touchMode == DRAG_START) {
            // Keeps the range at least 1 ms and at most maxRangeMs long. With endMs 8000 and
            // maxRangeMs 3000, startMs stays within 5000..7999.
            startMs = clamp(ms, Math.max(0, endMs - maxRangeMs), endMs - 1);
            currentMs = startMs;
            if (listener != null) {
                listener.onStartChanged(startMs);
            }
        } else if (touchMode == DRAG_END) {
            // Caps the end by both the duration and startMs + maxRangeMs, while keeping it at
            // least 1 ms past startMs.
            endMs = clamp(ms, startMs + 1, Math.min(durationMs, startMs + maxRangeMs));
            // Moving the end also puts the playhead back at the range start.
            currentMs = startMs;
            if (listener != null) {
                listener.onEndChanged(endMs);
            }
        } else if (touchMode == SEEK) {
            // Seeking is confined to the selected range.
            currentMs = clamp(ms, startMs, endMs);
            if (listener != null) {
                listener.onSeek(currentMs);
            }
        }
        invalidate();
    }
}
