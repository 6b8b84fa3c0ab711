// Stand-in for the IronSource SDK (com.ironsource.mediationsdk.IronSource): initialises, never has an interstitial or rewarded video ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * The context and app key given to init, shouldTrackNetworkState and the activity hooks onResume
 * and onPause are all ignored here, where the SDK uses them; init still reports completion on the
 * main thread.
 */
public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void init(Context context, String appKey, InitializationListener listener) {
        if (listener != null) post(listener::onInitializationComplete);
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /** No mediation server here: the load fails with IronSource's "no ads to show" error. */
    public static void loadInterstitial() {
        post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
        });
    }

    public static void showInterstitial() {
        post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"), null);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            if (rewardedVideoListener != null) rewardedVideoListener.onAdUnavailable();
        });
    }

    /** No placements are configured here. */
    public static Placement getRewardedVideoPlacementInfo(String placementName) {
        return null;
    }
}
