// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.MediaView): a frame that shows a native ad's main image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows only the main image, while the SDK's MediaView also plays the ad's video.
     */
    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        if (mediaContent != null && mediaContent.getMainImage() != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(mediaContent.getMainImage());
            addView(imageView);
        }
    }
}
