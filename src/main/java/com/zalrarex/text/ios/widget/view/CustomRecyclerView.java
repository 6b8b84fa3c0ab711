package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of attachments inside a message row. It slides left with the bubbles while the
 * message list is dragged sideways.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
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
