/*
 * Draws a generated avatar: a filled circle, a translucent offset circle and a translucent arc
 * drawn with SRC_ATOP so they stay inside the fill, plus centred text. setUpView picks three
 * colours at random from a string-array resource and a random start angle, and onLayout picks a
 * random point for the offset circle. The getters expose the colours, point and angle so a caller
 * can save them, and setListColorSelected restores them. Nothing is drawn until
 * setIdDrawAvatar(true) is called.
 */
package com.zalrarex.text.ios.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalrarex.text.ios.R;

import java.util.Random;

import app.settings.AppConstants;

public class AvatarView extends View {

    /**
     * When true, onDraw draws only a plain slate circle and the text.
     */
    private boolean circleOnly;
    private Paint fillPaint, arcPaint, dotPaint;
    private Paint textPaint;
    private String text = "";

    private RectF bounds;
    private float[] pointCircle = new float[2];
    /**
     * Index 0 is the fill colour, 1 the arc colour and 2 the dot colour.
     */
    private int[] listColorSelected = new int[3];
    private int startAngle;
    private int viewWidth;
    private String[] colorArray;
    private boolean drawAvatarEnabled;
    private boolean pointRestored;

    public AvatarView(Context context) {
        super(context);
        setUpView();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    /**
     * A new Random is made on every call. colorArray must not be empty, because nextInt(0) throws.
     */
    private int randomColor() {
        Random random = new Random();
        int index = random.nextInt(colorArray.length);
        return Color.parseColor(colorArray[index]);
    }

    /**
     * Returns a value in [0, value). A value of 0 returns 0 and avoids the exception from
     * nextInt(0); a negative value still throws.
     */
    public int randomInt(int value) {
        if (value == 0) return value;
        Random rand = new Random();
        return rand.nextInt(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawAvatarEnabled()) {
            float width = getWidth();
            float height = getHeight();
            if (!circleOnly) {
                canvas.drawCircle(width / 2, height / 2, width / 2, fillPaint);
                // The second circle has the same radius as the fill but is centred on the random
                // point, so only its overlap with the fill shows under SRC_ATOP.
                canvas.drawCircle(pointCircle[0], pointCircle[1], width / 2, dotPaint);
                // With useCenter false and a FILL paint, the arc fills the region between its
                // chord and the curve. Example: startAngle 90 sweeps 270 degrees clockwise from
                // the bottom to the right-hand side.
                canvas.drawArc(bounds, startAngle, 360 - startAngle, false, arcPaint);
            } else {
                // Changes fillPaint itself, so the selected fill color is restored after drawing.
                fillPaint.setColor(AppConstants.colorSlate);
                canvas.drawCircle(width / 2, height / 2, width / 2, fillPaint);
                fillPaint.setColor(listColorSelected[0]);
            }
            final int x = getWidth() / 2;
            // Subtracting half of (descent + ascent) centres the text's glyphs vertically around
            // the view's middle.
            final int y = (int) ((getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
            if (text != null && !text.isEmpty()) {
                canvas.drawText(text, x, y, textPaint);
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = getWidth();
        bounds = new RectF(0, 0, getWidth(), getHeight());
        // Re-randomised on every layout, with both coordinates taken within the width. A point set
        // through setListColorSelected is kept.
        if (!pointRestored) {
            pointCircle[0] = randomInt(viewWidth);
            pointCircle[1] = randomInt(viewWidth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Scales the saved circle point from the raw drawable size to the current view width
    private void applyColors(final int[] colors, final int angle, final float[] points, final int sizeRawInt) {
        // The caller's array is kept, not copied, and getListColorSelected later returns that same
        // array.
        listColorSelected = colors;
        startAngle = angle;
        // Example: a point (50, 80) saved at raw size 200 and shown at width 100 becomes (25, 40).
        pointCircle =
                new float[]{(points[0] * viewWidth / (float) sizeRawInt), (points[1] * viewWidth / (float) sizeRawInt)};
        pointRestored = true;

        fillPaint.setColor(listColorSelected[0]);
        arcPaint.setColor(listColorSelected[1]);
        dotPaint.setColor(listColorSelected[2]);
        // setColor overwrites alpha as well, so the 128 alpha is applied again after the colours.
        arcPaint.setAlpha(128);
        dotPaint.setAlpha(128);
        invalidate();
    }

    public void setCircle(boolean circleOnly) {
        this.circleOnly = circleOnly;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setUpView() {
        colorArray = getResources().getStringArray(R.array.list_color_gradient);
        circleOnly = false;
        drawAvatarEnabled = false;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        listColorSelected[0] = randomColor();
        fillPaint.setColor(listColorSelected[0]);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        listColorSelected[1] = randomColor();
        arcPaint.setColor(listColorSelected[1]);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        listColorSelected[2] = randomColor();
        dotPaint.setColor(listColorSelected[2]);
        dotPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(32);

        arcPaint.setAlpha(128);
        dotPaint.setAlpha(128);
        // The angle is in [0, 360); 0 makes the arc a full circle.
        startAngle = randomInt(360);
    }

    public boolean isDrawAvatarEnabled() {
        return drawAvatarEnabled;
    }

    /**
     * Returns the width from the last layout, and 0 before the first layout.
     */
    public int getCurrentWith() {
        return viewWidth;
    }

    public void setIdDrawAvatar(boolean drawAvatar) {
        this.drawAvatarEnabled = drawAvatar;
    }

    public int[] getListColorSelected() {
        return listColorSelected;
    }

    public float[] getPointCircle() {
        return pointCircle;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setListColorSelected(int[] listColorSelected, float[] pointCircle, int sizeDrawableRaw, int startAngle) {
        // post defers applyColors to the UI thread, usually after layout has set viewWidth for
        // scaling. It then sets pointRestored, which stops onLayout from picking a new point.
        post(() -> applyColors(listColorSelected, startAngle, pointCircle, sizeDrawableRaw));
    }
}
