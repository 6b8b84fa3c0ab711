/*
 * Interstitial form of the base ad. The constructor creates the SDK interstitial for the
 * metadata's ad unit, plus a listener that forwards events to the given handler. startLoad
 * attaches that listener and the load callback before loading. show plays the ad only once the SDK
 * reports it loaded; otherwise an error made from the metadata goes to the error handler.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.g_2;

public class InterstitialAdWrapper extends BaseScarAd {

    private InterstitialAd interstitialAd;
    private InterstitialListener listener;

    public InterstitialAdWrapper(
            Context context,
            QueryInfo queryInfo,
            scar.AdMetadata adConfig,
            com.unity3d.scar.adapter.common.d_2 errorHandler,
            g_2 scarAdHandler) {
        super(context, adConfig, queryInfo, errorHandler);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adConfig.getAdUnitId());
        listener = new InterstitialListener(interstitialAd, scarAdHandler);
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(com.unity3d.scar.adapter.common.b_2.a(callback));
        }
    }

    @Override
    public void startLoad(scar.AdLoadListener adLoadCallback, AdRequest adRequest) {
        // The listener and callback are attached before loadAd, so a load event that arrives at
        // once still reaches both.
        interstitialAd.setAdListener(listener.getAdListener());
        listener.setCallback(adLoadCallback);
        interstitialAd.loadAd(adRequest);
    }
}
