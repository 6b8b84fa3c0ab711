package com.zalrarex.text.ios.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that is always as tall as it is wide (the square avatar canvas of the emoji
 * editor).
 */
public class SquareViewGroup extends FrameLayout {

    public SquareViewGroup(Context context) {
        super(context);
    }

    public SquareViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
