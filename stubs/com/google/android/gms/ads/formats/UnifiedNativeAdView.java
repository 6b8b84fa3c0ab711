// Stand-in for Google Mobile Ads, older API (com.google.android.gms.ads.formats.UnifiedNativeAdView): the frame holding a native ad's asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    /**
     * Only stores the ad, while the SDK's setNativeAd registers it with the view, tracking its
     * impression and routing taps on the asset views.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
