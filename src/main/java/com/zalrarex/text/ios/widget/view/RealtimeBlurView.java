package com.zalrarex.text.ios.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalrarex.text.ios.R;

/**
 * A translucent bar that shows a blurred copy of the window content behind it, tinted with an
 * overlay colour. Before each frame the content behind it is drawn small, box-blurred and, when it
 * changed, shown stretched to the view's size.
 */
public class RealtimeBlurView extends View {
    private final float downsample;
    private final int blurRadius;
    private int overlayColor;

    private Bitmap sample;
    private Bitmap blurred;
    private boolean rendering;
    private View decorView;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private final int[] location = new int[2];
    private final int[] decorLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (isShown() && getWidth() > 0 && getHeight() > 0) {
            renderBehind();
        }
        return true;
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
        blurRadius = a.getDimensionPixelSize(R.styleable.RealtimeBlurView_realtimeBlurRadius,
                (int) (10 * context.getResources().getDisplayMetrics().density));
        downsample = Math.max(1f, a.getFloat(R.styleable.RealtimeBlurView_realtimeDownsampleFactor, 4f));
        overlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF);
        a.recycle();
    }

    public void setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = findActivity(getContext());
        decorView = activity != null ? activity.getWindow().getDecorView() : getRootView();
        decorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            decorView = null;
        }
        super.onDetachedFromWindow();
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

    /** Draws the window behind this view into a small bitmap and blurs it. */
    private void renderBehind() {
        int w = Math.max(1, (int) (getWidth() / downsample));
        int h = Math.max(1, (int) (getHeight() / downsample));
        if (sample == null || sample.getWidth() != w || sample.getHeight() != h) {
            sample = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        getLocationInWindow(location);
        decorView.getLocationInWindow(decorLocation);
        sample.eraseColor(0);
        Canvas canvas = new Canvas(sample);
        canvas.scale(1f / downsample, 1f / downsample);
        canvas.translate(decorLocation[0] - location[0], decorLocation[1] - location[1]);
        rendering = true;
        try {
            decorView.draw(canvas);
        } finally {
            rendering = false;
        }
        Bitmap next = boxBlur(sample, Math.max(1, (int) (blurRadius / downsample)));
        if (blurred == null || !blurred.sameAs(next)) {
            blurred = next;
            invalidate();
        }
    }

    /** Two passes (rows, then columns) of a moving-average blur. */
    private static Bitmap boxBlur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        blurPass(in, out, w, h, radius, 1, w);
        blurPass(out, in, h, w, radius, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each line of length len over a window of 2 * radius + 1 pixels. */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // While the window is drawn into the sample, this view draws nothing.
        if (!rendering) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            src.set(0, 0, blurred.getWidth(), blurred.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, src, dst, paint);
        }
        canvas.drawColor(overlayColor);
    }
}
