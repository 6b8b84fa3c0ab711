/*
 * A message-bubble TextView that centres its text while at its minimum width and starts it at the
 * start edge otherwise. In onDraw, the ShadowPosition chosen with setType picks a mirror transform
 * that is saved, applied and restored before the superclass draws the text. initPaints builds a
 * white fill paint with a shadow layer, a path and a bounds rectangle, and onLayout resets the
 * bounds to the view size.
 */
package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.settings.AppConstants;

/**
 * TextView for a message bubble that keeps a shadow paint and the position of the bubble's tail.
 */
public class BubbleShadowTextView extends AppCompatTextView {

    // blur radius of the shadow
    private final float shadowRadius = 10;
    private final int shadowColor =  AppConstants.colorShadowDark;

    private Path path;
    private RectF bounds;
    private Paint shadowPaint;
    /**
     * UNDER_RIGHT is the default and maps to the identity scale.
     */
    private ShadowPosition type = ShadowPosition.UNDER_RIGHT;

    public enum ShadowPosition {
        ABOVE_RIGHT,
        ABOVE_LEFT,
        UNDER_RIGHT,
        UNDER_LEFT,
    }

    public BubbleShadowTextView(Context context) {
        super(context);
        initPaints();
    }

    public BubbleShadowTextView(Context context, AttributeSet atr) {
        super(context, atr);
        initPaints();
    }

    public BubbleShadowTextView(Context context, AttributeSet atr, int defs) {
        super(context, atr, defs);
        initPaints();
    }

    private void initPaints() {
        path = new Path();
        bounds = new RectF();

        // color shadow for TextView
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);
        // A zero offset spreads the 10-pixel blur evenly on every side.
        shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Scaling about the centre mirrors the canvas in place: (1, -1) flips it vertically, (-1,
        // 1) horizontally and (-1, -1) both ways.
        switch (type) {
            case ABOVE_RIGHT:
                canvas.scale(1, -1, (float) getWidth() / 2, (float) getHeight() / 2);
                break;
            case ABOVE_LEFT:
                canvas.scale(-1, -1, (float) getWidth() / 2, (float) getHeight() / 2);
                break;
            case UNDER_LEFT:
                canvas.scale(-1, 1, (float) getWidth() / 2, (float) getHeight() / 2);
                break;
            default:
                canvas.scale(1, 1, (float) getWidth() / 2, (float) getHeight() / 2);
                break;
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Gravity is chosen again on every layout, so a bubble that widens beyond its minimum
        // width switches from centred to start-aligned text.
        if (getWidth() == getMinWidth()) {
            setGravity(Gravity.CENTER);
        }else {
            setGravity(Gravity.START);
        }
        float heightTextView = getHeight();

        int lineCount = getLineCount();

        // The bounds cover the whole view and are reset on each layout.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();

        invalidate();
    }

    /**
     * This only redraws; the layout is not requested again.
     */
    public void setType(ShadowPosition type) {
        this.type = type;
        invalidate();
    }
}
