package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrarex.text.ios.widget.AppleTextView;

/**
 * The time label of a message row. It slides left with the bubbles while the message list is
 * dragged sideways (see RecyclerViewMessage), and slides back when the drag ends.
 */
public class CustomTimeTextView extends AppleTextView {

    public CustomTimeTextView(Context context) {
        super(context);
    }

    public CustomTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param scale the drag progress, 0 (at rest) to 1 (fully slid)
     */
    public void applyScale(float scale) {
        animate().cancel();
        setTranslationX(-scale * MessageView.slideDistance(getContext()));
    }

    public void stopAnimation() {
        animate().cancel();
        animate().translationX(0f).setDuration(200).start();
    }
}
