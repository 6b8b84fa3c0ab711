// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): native ad loads, answered with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /** No ad server here: the listener hears "no fill" on the main thread; no native ad is delivered. */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                LoadAdError error = LoadAdError.noFill();
                adListener.onAdFailedToLoad(error.getCode());
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The native-ad listeners and the options are dropped here, while the SDK keeps them,
         * calling the listener with each loaded ad and applying the options to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
