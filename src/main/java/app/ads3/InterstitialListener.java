/*
 * Adapts SDK interstitial events to the handler given at construction. getAdListener returns one
 * shared AdListener whose callbacks each forward to that handler. A successful load also goes to
 * the load callback stored by setCallback. A failed load goes only to the handler, as the error
 * code and the error's text.
 */
package app.ads3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.g_2;

public class InterstitialListener {

    private g_2 scarEventHandler;
    private scar.AdLoadListener callback;
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            scarEventHandler.onAdLoaded();
            // The load callback is null until setCallback runs, so it is checked on each load.
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdClicked() {
            scarEventHandler.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            scarEventHandler.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            scarEventHandler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }


        @Override
        public void onAdOpened() {
            scarEventHandler.onAdOpened();
        }
    };

    private InterstitialAd interstitialAd;

    public InterstitialListener(
            InterstitialAd interstitialAd,
            g_2 scarAdHandler) {
        this.interstitialAd = interstitialAd;
        scarEventHandler = scarAdHandler;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setCallback(scar.AdLoadListener callback) {
        this.callback = callback;
    }
}
