/*
 * Wraps the IronSource interstitial ad unit in one shared object that shows ads, limits them by a
 * time rule from AdsConfig and logs events to Firebase Analytics. Callers use show or
 * showWithPolicy, which store the caller's listener and placement name in the object's fields. The
 * SDK listener that registerListener installs reads those fields when events arrive.
 * registerListener must run before any event can be forwarded, and preload clears the stored
 * listener, so each show has to set it again.
 */
package ads.ironsource

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads2.AdsConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

object InterstitialManager {

    /**
     * Only show sets this to a caller's listener; preload sets it back to null.
     */
    var callback: AdFallbackListener? = null
        private set
    var positionName: String = ""

    /** Preload ảnh xen kẽ (khi chưa sẵn sàng). */
    fun preload(context: Context?) {
        callback = null
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
        }
    }

    /** Show ảnh full screen (khi đã sẵn sàng). */
    fun show(context: Context, positionAdsName: String, callback: AdFallbackListener?) {
        this.callback = callback
        positionName = positionAdsName
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial()
        } else {
            // onNotReady goes out before the preload on the next line clears the listener, so the
            // caller still hears it.
            this.callback?.onNotReady()
            preload(context.applicationContext)
        }
    }

    /** Show ảnh full screen kèm kiểm tra thời gian. */
    fun showWithPolicy(context: Context, positionAdsName: String, fallbackListener: AdFallbackListener?) {
        val ads = AdsConfig
        if (ads.shouldShowIronSrcInterstitialByTime(context)) {
            // When ads are optimized, the time is saved at show; otherwise onAdClosed saves it at
            // close, so the gap is measured from whichever of the two applies.
            if (ads.isAdsOptimized()) {
                ads.saveIronSrcInterstitialTime(context, ads.now())
            }
            show(context, positionAdsName, fallbackListener)
        } else {
            fallbackListener?.onNotAllowed()
        }
    }

    fun onPause(activity: Activity) {
        IronSource.onPause(activity)
    }

    fun onResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    /** Đăng ký listener mặc định (tracking sự kiện liên quan đến interstitial). */
    fun registerListener(context: Context?) {
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdClicked(adInfo: AdInfo?) {
                callback?.onClicked()
                context?.let {
                    // The event name ends with the placement from the last show call, and the name
                    // is cleared once the event is logged.
                    val key = "click_ad_full_iron_$positionName"
                    FirebaseAnalytics.getInstance(it)
                        .logEvent(key, null)
                    positionName = ""
                }
            }

            override fun onAdReady(adInfo: AdInfo?) {
                callback?.onReady()
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                Log.d("InterstitialIronSource", "onInterstitialAdLoadFailed ${error?.errorMessage}")
                callback?.onLoadFailed()
            }

            override fun onAdOpened(adInfo: AdInfo?) {
            }

            override fun onAdShowSucceeded(adInfo: AdInfo?) {
                context?.let {
                    val key = "show_ad_full_iron_$positionName"
                    FirebaseAnalytics.getInstance(it)
                        .logEvent(key, null)
                    positionName = ""
                }
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                callback?.onNotReady()
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                // Ghi thời gian khi đóng quảng cáo
                val ads = AdsConfig
                if (!ads.isAdsOptimized()) {
                    context?.let {
                        ads.saveIronSrcInterstitialTime(it, ads.now())
                    }
                }

                // The listener hears onClosed before preload clears it and starts loading the next
                // ad.
                callback?.onClosed()
                preload(context)
            }
        })
    }

}
