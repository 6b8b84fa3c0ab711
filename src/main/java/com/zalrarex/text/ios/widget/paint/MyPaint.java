/*
 * A finger-drawing view that keeps index-matched lists of Paths and Paints for what is on screen,
 * plus a flat list of DrawPoint samples recording each touch. onTouch extends the current path and
 * appends a sample, and it opens a new path/paint pair when the color has changed or a second
 * finger lifts. playAnimation clears the screen and replays the samples one every 20ms, while
 * eraseAnimation drops the first sample every 20ms and rebuilds the paths from the rest. onDraw
 * draws each path with the paint at the same index.
 */
package com.zalrarex.text.ios.widget.paint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class MyPaint extends View implements View.OnTouchListener {
    /**
     * paints.get(i) styles paths.get(i); every place that starts a stroke adds one of each so the
     * indexes stay paired.
     */
    private ArrayList<Paint> paints;
    private ArrayList<Path> paths;
    /**
     * The recording replayed by playAnimation and consumed by eraseAnimation; clearing the canvas
     * leaves it intact.
     */
    public ArrayList<DrawPoint> points;
    /**
     * pointIndex is the playback cursor; color is the color applied to new strokes and recorded
     * samples.
     */
    private int pointIndex, color;
    private OnPaintStateListener paintStateListener;
    /**
     * colorChanged is set by setColor and consumed by the next ACTION_DOWN, which opens a new
     * stroke for the new color.
     */
    public boolean drawDisabled, touchEnabled, colorChanged;
    public int backgroundRes;
    public OnStrokeStartListener strokeStartListener;

    public interface OnPlaybackFinishedListener {
        void onPlaybackFinished();
    }

    public interface OnStrokeStartListener {
        void onStrokeStart();
    }

    public interface OnPaintStateListener {
        void onPaintStateChanged(boolean isPainted);
    }

    public MyPaint(Context context) {
        super(context);
        init();
    }

    public MyPaint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPaint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        touchEnabled = true;
        paths = new ArrayList<>();
        points = new ArrayList<>();
        paints = new ArrayList<>();
        this.setOnTouchListener(this);
    }

    private Paint buildPaint(int c) {
        Paint paint = new Paint();
        paint.setColor(c);
        // The width is 5 raw pixels and is not scaled by screen density.
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        return paint;
    }

    public void clearPoints() {
        points.clear();
    }

    public void clearCanvas() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    /**
     * One sample is applied every 20ms on a Handler tied to the calling thread's looper, so 100
     * samples take about 2 seconds; listener must be non-null because it is called once the last
     * sample is drawn.
     */
    public void playAnimation(final int vawResId, final OnPlaybackFinishedListener listener) {
        setBackground(vawResId);
        clearCanvas();
        pointIndex = 0;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pointIndex < points.size()) {
                    // A new pair uses the sample's recorded color, so replay keeps the original
                    // color changes.
                    if (pointIndex == 0 || points.get(pointIndex).startsStroke) {
                        paints.add(buildPaint(points.get(pointIndex).color));
                        paths.add(new Path());
                    }

                    // The first sample and any sample flagged movesTo begin a subpath instead of
                    // drawing a line from the previous point.
                    if (pointIndex != 0 && !points.get(pointIndex).movesTo) {
                        paths.get(paths.size() - 1)
                                .lineTo(points.get(pointIndex).x, points.get(pointIndex).y);
                    } else {
                        paths.get(paths.size() - 1)
                                .moveTo(points.get(pointIndex).x, points.get(pointIndex).y);
                    }
                    invalidate();
                    pointIndex++;
                    handler.postDelayed(this, 20);
                } else {
                    // The runnable is not posted again after this, so playback stops here.
                    handler.removeCallbacks(this);
                    listener.onPlaybackFinished();
                }
            }
        }, 20);
    }

    /**
     * Each tick rebuilds every path from the remaining samples and then removes the first one, so
     * the drawing disappears from its start; the work per tick grows with the number of samples
     * left.
     */
    public void eraseAnimation() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (points.size() > 0) {
                    paths.clear();
                    // The paint at the front is dropped when the sample about to be removed opened
                    // a stroke.
                    if (points.get(0).startsStroke) {
                        paints.remove(0);
                    }
                    for (int i = 0; i < points.size(); i++) {
                        if (i == 0 || points.get(i).startsStroke) {
                            Path path = new Path();
                            path.moveTo(points.get(i).x, points.get(i).y);
                            paths.add(path);
                        } else {
                            if (points.get(i).movesTo) {
                                paths.get(paths.size() - 1).moveTo(points.get(i).x, points.get(i).y);
                            } else {
                                paths.get(paths.size() - 1).lineTo(points.get(i).x, points.get(i).y);
                            }
                        }
                    }
                    invalidate();
                    points.remove(0);
                    handler.postDelayed(this, 20);
                } else {
                    paints.clear();
                    paths.clear();
                    invalidate();
                    setBackground(0);
                    handler.removeCallbacks(this);
                    touchEnabled = true;
                }
            }
        }, 20);
    }

    public void setOnPaint(OnPaintStateListener listener) {
        paintStateListener = listener;
    }

    public void setTouchActive(boolean touchActive) {
        touchEnabled = touchActive;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only indexes present in both lists are drawn.
        if (paints.size() > 0) {
            for (int i = 0; i < paints.size(); i++) {
                if (i < paths.size()) {
                    canvas.drawPath(paths.get(i), paints.get(i));
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchEnabled) {
            float pointX = event.getX();
            float pointY = event.getY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (paintStateListener != null)
                        paintStateListener.onPaintStateChanged(false);
                    if (strokeStartListener != null)
                        strokeStartListener.onStrokeStart();
                    // The first stroke gets its pair here, built with the current color.
                    if (paints.size() == 0) {
                        paths.add(new Path());
                        paints.add(buildPaint(color));
                    }
                    drawDisabled = false;
                    boolean pointStartsStroke = false;
                    // Example: after drawing in red, setColor(blue) sets colorChanged, and the
                    // next press opens a blue pair and records a sample with both flags true; if
                    // the color is set back to red, colorChanged stays set and no pair is added.
                    if (colorChanged && paints.get(paints.size() - 1).getColor() != color) {
                        colorChanged = false;
                        paths.add(new Path());
                        paints.add(buildPaint(color));
                        pointStartsStroke = true;
                    }
                    paths.get(paths.size() - 1).moveTo(pointX, pointY);
                    points.add(new DrawPoint(pointX, pointY, color, pointStartsStroke, true));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are ignored while drawDisabled is set or before any path exists.
                    if (!drawDisabled && paths.size() > 0) {
                        paths.get(paths.size() - 1).lineTo(pointX, pointY);
                        points.add(new DrawPoint(pointX, pointY, color, false, false));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (paintStateListener != null)
                        paintStateListener.onPaintStateChanged(true);
                    break;
                // When one of two fingers lifts, drawing continues from the other finger in a new
                // pair, so no line jumps to it; lifting index 0 continues from index 1, and
                // lifting any other index continues from 0.
                case MotionEvent.ACTION_POINTER_UP:
                    paths.add(new Path());
                    paints.add(buildPaint(color));
                    int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                    float remainingX = event.getX(remainingIndex);
                    float remainingY = event.getY(remainingIndex);
                    paths.get(paths.size() - 1).moveTo(remainingX, remainingY);
                    points.add(new DrawPoint(remainingX, remainingY, color, true, true));
                // The pointer-up case falls through to default, which only breaks.
                default:
                    break;
            }
            invalidate();
        }
        return true;
    }

    /**
     * Copies the list's elements into points; null leaves the recording empty. The paths are not
     * rebuilt, so nothing shows until playAnimation runs.
     */
    public void setArrPointPaint(ArrayList<DrawPoint> arrayList) {
        points.clear();
        if (arrayList != null) {
            points.addAll(arrayList);
        }
    }

    /**
     * An id of 0 stands for no resource and restores the black background.
     */
    public void setBackground(int id) {
        backgroundRes = id;
        if (id != 0)
            setBackgroundResource(id);
        else
            setBackgroundColor(Color.BLACK);
    }

    public void setColor(int color) {
        this.color = color;
        // Before any stroke exists, no flag is needed because the first press builds its paint
        // from the current color.
        if (paints.size() != 0)
            colorChanged = true;
    }
}
