// Stand-in for Google Mobile Ads, older API (com.google.android.gms.ads.formats.UnifiedNativeAd): a loaded native ad (none is ever delivered here).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
