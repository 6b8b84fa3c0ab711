package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A picture in a message row with rounded corners. It slides left with the bubbles while the
 * message list is dragged sideways.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
