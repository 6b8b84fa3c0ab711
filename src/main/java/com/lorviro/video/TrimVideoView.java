/*
 * Builds a `FrameLayout` that stacks a centered audio icon beneath a full-size
 * `SelectTimeVideoView`, both hidden until trimming starts. Styled attributes supply the select
 * width (default 20 dp) and the select color. An inner listener forwards every `selectView`
 * callback to the listener given through `setOnTrimVideoListener`, and on `onTrimStarted` it also
 * reveals both children. The playback methods delegate to `selectView`; start, resume and pause
 * each call `stopPlayback` first.
 */
package com.lorviro.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import trim.Drawables;
import trim.OnTrimVideoListener;
import trim.Styleable;

public class TrimVideoView extends FrameLayout {

    /**
     * May be null at any time; every forwarding callback checks it, so setting a listener is
     * optional.
     */
    private OnTrimVideoListener trimListener;
    private float selectWidth;
    private SelectTimeVideoView selectView;
    private ImageView audioIcon;
    private int duration;

    public TrimVideoView(Context context) {
        super(context);
        initAttributes(null);
    }

    public TrimVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TrimVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, both reads below fall back to
        // their defaults.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleable.TrimVideoView);
        selectWidth = attributes.getDimension(Styleable.TrimVideoView_selectWidth, SelectTimeVideoView.dpToPx(20.0F));
        int selectColor = attributes.getColor(Styleable.TrimVideoView_selectColor, Color.parseColor("#007aff"));
        // The `TypedArray` must not be read after `recycle`, so both values are copied out first.
        attributes.recycle();

        audioIcon = new ImageView(getContext());
        audioIcon.setId(View.generateViewId());
        // `getWidth()` is still 0 during construction, so this width is provisional;
        // `updateIconLayout` sets the real one later.
        LayoutParams iconLayoutParams = new LayoutParams((int) (getWidth() - selectWidth * 2), LayoutParams.MATCH_PARENT);
        iconLayoutParams.gravity = Gravity.CENTER;
        audioIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        audioIcon.setImageResource(Drawables.icon_trim_audio);
        // Added before `selectView`, so the icon draws underneath it.
        addView(audioIcon, iconLayoutParams);
        audioIcon.setVisibility(INVISIBLE);

        selectView = new SelectTimeVideoView(getContext());
        selectView.setOnTrimVideoListener(new OnTrimVideoListener() {
            @Override
            public void onProgress(int time) {
                if (trimListener != null) {
                    trimListener.onProgress(time);
                }
            }

            @Override
            public void onStartChanged(int start) {
                if (trimListener != null) {
                    trimListener.onStartChanged(start);
                }
            }

            @Override
            public void onSeek(int position) {
                if (trimListener != null) {
                    trimListener.onSeek(position);
                }
            }

            @Override
            public void onEndChanged(int end) {
                if (trimListener != null) {
                    trimListener.onEndChanged(end);
                }
            }

            @Override
            public void onRangeChanged(int start, int end) {
                if (trimListener != null) {
                    trimListener.onRangeChanged(start, end);
                }
            }

            @Override
            public void onTrimStarted() {
                if (trimListener != null) {
                    trimListener.onTrimStarted();
                }
                audioIcon.setVisibility(VISIBLE);
                selectView.setVisibility(VISIBLE);
            }
        });
        selectView.setSelectColor(selectColor);
        selectView.setSelectedWidth(selectWidth);
        LayoutParams selectViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(selectView, selectViewLayoutParams);
        selectView.setVisibility(INVISIBLE);

        // Posting defers the width calculation past the constructor, when `getWidth()` can report
        // a laid-out size.
        post(this::updateIconLayout);
    }

    private void updateIconLayout() {
        // When the task runs detached, the icon keeps its provisional width and nothing retries
        // the update.
        if (!isAttachedToWindow()) {
            return;
        }

        FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) audioIcon.getLayoutParams();
        // With the view 400 px wide and `selectWidth` 20 px, the icon is 360 px wide; centered,
        // that leaves 20 px on each side.
        iconLayoutParams.width = (int) (getWidth() - selectWidth * 2);
        iconLayoutParams.gravity = Gravity.CENTER;
        audioIcon.setLayoutParams(iconLayoutParams);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        this.trimListener = onTrimVideoListener;
    }

    /**
     * Runs in a fixed order: stop, then `resetTrim`, then `setPlaying(true)`; `restartProgress`
     * does the same.
     */
    public void startProgress() {
        stopPlayback();
        selectView.resetTrim();
        selectView.setPlaying(true);
    }

    public void restartProgress() {
        startProgress();
    }

    /**
     * Same as `startProgress` but without the `resetTrim` call.
     */
    public void resumeProgress() {
        stopPlayback();
        selectView.setPlaying(true);
    }

    public void pauseProgress() {
        stopPlayback();
        selectView.setPlaying(false);
    }

    public void stopPlayback() {
        selectView.stopPlayback();
    }

    public void finishTrim() {
        selectView.finishTrim();
    }

    public void resetProgress() {
        selectView.resetTrim();
    }

    /**
     * Keeps `duration` here and passes it to `selectView` as both the third and the fourth
     * argument.
     */
    public void setDuration(int start, int end, int duration) {
        this.duration = duration;
        selectView.setTime(start, end, duration, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
