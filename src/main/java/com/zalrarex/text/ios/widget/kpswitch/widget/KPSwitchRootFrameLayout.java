/*
 * A FrameLayout that reports the size offered in each measure pass to a RootLayoutHelper created
 * in every constructor, then measures normally with the parent's specs unchanged.
 */
package com.zalrarex.text.ios.widget.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.keyboard.panel.RootLayoutHelper;

public class KPSwitchRootFrameLayout extends FrameLayout {

    private RootLayoutHelper rootHelper;

    public KPSwitchRootFrameLayout(Context context) {
        super(context);
        initHelper();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec.getSize drops the mode bits, so the helper gets plain pixel sizes, for
        // example 1080 and 1700, whether the mode is EXACTLY or AT_MOST.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        rootHelper.measure(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initHelper();
    }

    private void initHelper() {
        rootHelper = new RootLayoutHelper(this);
    }
}
