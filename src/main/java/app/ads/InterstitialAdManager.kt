/*
 * Keeps one AdMob interstitial loaded from an ordered list of ad unit ids, and on request either
 * shows it or hands off to InterstitialManager. loadAd moves through the id list on no-fill
 * failures. The loaded ad, its load time, the loading flag and the current index are singleton
 * state that loading, showing and reloading all read and write. showAdOrFallback stores the
 * caller's listeners and asks AdsConfig whether AdMob should be used. A dismissed ad is cleared
 * and a new load starts. setAdIds must run first, because loadAd does nothing while the id list is
 * empty.
 */
package app.ads

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ads2.AdLoadListener
import app.ads2.AdsConfig
import ads.ironsource.AdFallbackListener
import ads.ironsource.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import network.NetworkMonitor
import logging.AppLogger
import java.lang.ref.WeakReference

object InterstitialAdManager {

    /**
     * Ordered ad unit ids. index points at the id to try next and goes back to 0 after a success
     * or a final failure.
     */
    private val adIds = arrayListOf<String>()
    private var index = 0
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set when an ad loads. An ad older than AdsConfig.isOneHourPassed allows is replaced by the
     * next load.
     */
    private var lastLoadTime = 0L

    private var callback: InterstitialListener? = null
    private var fallbackCallback: AdFallbackListener? = null
    /**
     * Stops loads from overlapping. Both load callbacks clear it.
     */
    private var loading = false
    /**
     * Only the first context passed to loadAd is stored, and later calls keep it. It feeds
     * analytics and reloadIfNeeded.
     */
    var contextRef: WeakReference<Context>? = null
        private set

    fun loadAd(applicationContext: Context) {

        if (contextRef == null) {
            contextRef = WeakReference(applicationContext)
        }

        if (loading) {
            return
        }
        // An ad already in hand is kept unless AdsConfig reports that an hour has passed since
        // lastLoadTime.
        if (interstitialAd != null && !AdsConfig.isOneHourPassed(lastLoadTime)) {
            return
        }

        if (adIds.size > 0) {
            loading = true
            AppLogger.log("requestAds InterstitialAdAdmob indexLoaded $index adOpenIds ${adIds[index]}")
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                applicationContext,
                adIds[index],
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.e("InterstitialAdAdmob", "onAdFailedToLoad ${adError.message}")
                        // Cleared before the retry below, or the recursive loadAd call would stop
                        // at the loading check.
                        loading = false
                        // Only a no-fill error moves on, and only while another id remains. With
                        // three ids, no-fill on index 0 and then 1 tries index 2, and a failure
                        // there resets to 0 with no further retry. Any other error resets to 0 at
                        // once.
                        if (adError.code == AdRequest.ERROR_CODE_NO_FILL && index < adIds.size - 1) {
                            index++
                            loadAd(applicationContext)
                        } else {
                            index = 0
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        Log.d("InterstitialAdAdmob", "Ad was loaded.")
                        interstitialAd = ad
                        lastLoadTime = AdsConfig.now()
                        loading = false
                        index = 0
                    }
                })
        }
    }

    /**
     * Each connected state tries a load, and loadAd's own checks prevent duplicate or needless
     * loads.
     */
    fun observeConnectivity(
        applicationContext: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        NetworkMonitor
            .networkState()
            .observe(lifecycleOwner, Observer { networkState ->
                if (networkState.isConnected) {
                    loadAd(applicationContext)
                }
            })
    }

    /**
     * Replaces the whole id list with the given ids, in their order.
     */
    fun setAdIds(admobIdInterstitial: Array<String>) {
        adIds.clear()
        adIds.addAll(admobIdInterstitial)
    }

    fun showAdOrFallback(
        context: Activity,
        positionAdsName: String,
        listener: InterstitialListener?,
        fallback: AdFallbackListener?
    ) {

        // Kept in fields so the AdMob callbacks and the fallback use the latest caller's
        // listeners.
        fallbackCallback = fallback
        callback = listener

        // With interleaving off, InterstitialManager handles the request. Otherwise AdMob is used
        // when AdsConfig allows it now.
        if (AdsConfig.shouldShowAdmobIronSrcInterleaved(context)) {
            when {
                AdsConfig.checkAdmobInterstitial(context, AdsConfig.isAdsOptimized()) -> {
                    when (interstitialAd != null) {
                        true -> showLoadedAd(context, positionAdsName, callback)
                        else -> {
                            // No AdMob ad loaded yet: load one and fall back to InterstitialManager
                            loadAd(context.applicationContext)
                            InterstitialManager.showWithPolicy(
                                context,
                                positionAdsName,
                                fallbackCallback
                            )
                        }
                    }
                }
                else -> {
                    // Policy not met: the interstitial is not shown
                    listener?.onNotShown()
                }
            }
        } else {
            InterstitialManager.showWithPolicy(context, positionAdsName, fallbackCallback)
        }
    }

    private fun showLoadedAd(
        activity: Activity,
        positionAdsName: String,
        listener: InterstitialListener?,
    ) {
        // Callbacks are attached before show, so dismissal, show failure, display and clicks all
        // reach the listener and analytics.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.")
                // The last-show time is saved only when AdsConfig is not in optimized mode.
                if (AdsConfig.isAdsOptimized().not()) {
                    AdsConfig.saveAdmobInterstitialTime(activity, AdsConfig.now())
                }
                listener?.onDismissed()
                // Clearing the ad first lets the following loadAd get past its held-ad check.
                interstitialAd = null

                val applicationContext = activity.applicationContext
                loadAd(applicationContext)
            }

            // The ad stays held after a failed show, so the next request tries to show it again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "Ad failed to show.")
                listener?.onFailedToShow()
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")
                // The event name is built from the position, so position "home" logs
                // show_ad_full_admob_home.
                contextRef?.get()?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(
                        "show_ad_full_admob_${positionAdsName}",
                        null
                    )
                }
            }

            override fun onAdClicked() {
                contextRef?.get()?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(
                        "click_ad_full_admob_${positionAdsName}",
                        null
                    )
                }
                listener?.onClicked()
            }
        }
        interstitialAd?.show(activity)
    }

    /**
     * Does nothing until loadAd has stored a context. It reloads when no ad is held or the held
     * one is an hour old.
     */
    fun reloadIfNeeded() {
        contextRef?.get()?.let {
            val mustReload =
                interstitialAd == null || AdsConfig.isOneHourPassed(lastLoadTime)

            val hasAds = adIds.size > 0

            if (hasAds && mustReload) {
                loadAd(it)
            }
        }
    }

    /**
     * Maps both listener sets onto AdLoadListener, tagging AdMob events with 1 and fallback events
     * with 2. A dismissed AdMob ad calls onStart(1), and a closed fallback ad calls onStart(2).
     */
    fun showWithCallback(
        context: Activity,
        positionAdsName: String,
        listener: AdLoadListener?
    ) {
        showAdOrFallback(
            context,
            positionAdsName,
            object : InterstitialListener {
                override fun onFailedToShow() {
                    listener?.onComplete(1)
                }

                override fun onClicked() {
                    listener?.onResume(1)
                }

                override fun onDismissed() {
                    listener?.onStart(1)
                }

                override fun onNotShown() {
                    listener?.onStop(1)
                }
            }, object : AdFallbackListener {
                override fun onClicked() {
                    listener?.onResume(2)
                }

                override fun onClosed() {
                    listener?.onStart(2)
                }

                override fun onLoadFailed() {
                    listener?.onError(2)
                }

                override fun onNotReady() {
                    listener?.onComplete(2)
                }

                override fun onNotAllowed() {
                    listener?.onStop(2)
                }

                override fun onReady() {
                    listener?.onPause(2)
                }

            }
        )
    }
}
