/*
 * Draws a 2dp gray outline circle over the image, with the view forced to a fixed 210dp square no
 * matter what size the parent offers.
 */
package com.zalrarex.text.ios.widget.paint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.contacts3.ViewUtils;

public class CSOvalColor extends AppCompatImageView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CSOvalColor(Context context) {
        super(context);
        initPaint();
    }

    public CSOvalColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CSOvalColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtils.dpToPx(2));
        paint.setColor(Color.parseColor("#979797"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses getWidth() on both axes, so it depends on onMeasure keeping the view
        // square; at 210dp wide the centre is 105dp and the radius 103dp, which keeps the 2dp
        // stroke inside the bounds.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - ViewUtils.dpToPx(2), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are built as EXACTLY 210dp, so the incoming measure specs are ignored.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(204 + 6), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(204 + 6), MeasureSpec.EXACTLY));
    }
}
