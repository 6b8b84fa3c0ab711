package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zalrarex.text.ios.widget.AppleTextView;

/**
 * The text of one message bubble. An audio message draws a play/pause icon followed by a row of
 * sound-wave bars instead of text. The bubble slides left while the list is dragged sideways.
 */
public class MessageView extends AppleTextView {
    private static final int WAVE_BARS = 18;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawSound;
    private boolean drawGradient;
    private Drawable waveIcon;
    private int waveType;
    private int textMinWidth;
    private int textMinHeight;

    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How far the rows slide at full drag progress: 70dp. */
    static float slideDistance(Context context) {
        return 70 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param scale the drag progress, 0 (at rest) to 1 (fully slid)
     */
    public void applyScale(float scale) {
        animate().cancel();
        setTranslationX(-scale * slideDistance(getContext()));
    }

    public void stopAnimation() {
        animate().cancel();
        animate().translationX(0f).setDuration(200).start();
    }

    /** Switches the bubble to the audio look: icon and wave bars, no text. */
    public void setDrawSound(boolean drawSound) {
        boolean wasSound = this.drawSound;
        this.drawSound = drawSound;
        if (drawSound) {
            if (!wasSound) {
                textMinWidth = getMinWidth();
                textMinHeight = getMinHeight();
            }
            setText("");
            setMinWidth((int) (160 * getResources().getDisplayMetrics().density));
            setMinHeight((int) (36 * getResources().getDisplayMetrics().density));
        } else if (wasSound) {
            setMinWidth(textMinWidth);
            setMinHeight(textMinHeight);
        }
        invalidate();
    }

    /** Makes the wave bars fade from the text colour to transparent along the bubble. */
    public void setDrawGradient(boolean drawGradient) {
        this.drawGradient = drawGradient;
        invalidate();
    }

    /**
     * @param type the bubble side: 1 received (tail on the left, so the icon sits further in), 2 sent
     */
    public void setWaveIcon(Context context, int resId, int type) {
        Drawable icon = ContextCompat.getDrawable(context, resId);
        // Own copy, so tinting it does not tint the other bubbles' icons.
        waveIcon = icon != null ? icon.mutate() : null;
        waveType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawSound) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int height = getHeight();
        float left = getPaddingLeft() + (waveType == 1 ? 6 * density : 0);
        int iconSize = (int) Math.min(24 * density, height - getPaddingTop() - getPaddingBottom());
        if (waveIcon != null && iconSize > 0) {
            int top = (height - iconSize) / 2;
            waveIcon.setBounds((int) left, top, (int) left + iconSize, top + iconSize);
            waveIcon.setTint(getCurrentTextColor());
            waveIcon.draw(canvas);
            left += iconSize + 6 * density;
        }
        float right = getWidth() - getPaddingRight() - (waveType == 2 ? 6 * density : 0);
        if (right <= left) {
            return;
        }
        int color = getCurrentTextColor();
        if (drawGradient) {
            wavePaint.setShader(new LinearGradient(left, 0, right, 0, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
        } else {
            wavePaint.setShader(null);
            wavePaint.setColor(color);
        }
        float step = (right - left) / WAVE_BARS;
        float barWidth = step * 0.5f;
        float maxBar = height * 0.5f;
        for (int i = 0; i < WAVE_BARS; i++) {
            // A fixed, uneven pattern of bar heights, the same on every audio bubble.
            float factor = 0.25f + 0.75f * Math.abs((float) Math.sin(i * 1.7));
            float barHeight = maxBar * factor;
            float x = left + i * step;
            canvas.drawRoundRect(x, (height - barHeight) / 2, x + barWidth, (height + barHeight) / 2,
                    barWidth / 2, barWidth / 2, wavePaint);
        }
    }
}
