/*
 * Keeps at most one loaded rewarded ad in process-wide state, and reloads it when it is missing or
 * older than an hour. setAdUnitIds has to supply the ids first. loadAd records the context and
 * requests an ad for the current id. LoadCallback then stores the result, or on no-fill retries
 * with the next id.
 */
package rewardedads

import android.content.Context
import android.util.Log
import app.ads2.AdsConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

object RewardedAdCache {
    
    private var rewardedAd: RewardedAd? = null
    private var loading = false
    /**
     * Weak so this singleton doesn't hold the context alive; tryLoadIfNeeded quietly does nothing
     * once it is cleared.
     */
    private var applicationContextRef: WeakReference<Context>? = null
    private var lastLoadTime = 0L
    private var adUnitIds = ArrayList<String>()
    /**
     * Index into adUnitIds for the next request; reset to 0 after a success or when the fallback
     * chain ends.
     */
    private var adIndex = 0
    fun tryLoadIfNeeded() {
        val context = applicationContextRef?.get() ?: return
        if (adUnitIds.isEmpty()) return
        if (rewardedAd == null || AdsConfig.isOneHourPassed(lastLoadTime)) {
            loadAd(context)
        }
    }
    
    fun loadAd(applicationContext: Context) {

        // Only the first context is stored; later calls use their own argument for the request but
        // don't replace it.
        if (applicationContextRef == null) {
            applicationContextRef = WeakReference(applicationContext)
        }
        if (loading) return
        if (rewardedAd != null && !AdsConfig.isOneHourPassed(lastLoadTime)) return
        if (adUnitIds.isEmpty()) return
        val request = AdRequest.Builder().build()
        loading = true
        RewardedAd.load(applicationContext, adUnitIds[adIndex],
            request, LoadCallback(applicationContext)
        )
    }

    private class LoadCallback(private val applicationContext: Context) :
        RewardedAdLoadCallback() {

        override fun onAdLoaded(rewardedAd: RewardedAd) {
            super.onAdLoaded(rewardedAd)
            RewardedAdCache.rewardedAd = rewardedAd
            lastLoadTime = AdsConfig.now()
            loading = false
            adIndex = 0
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Log.e("RewardAdAdmob", "onAdFailedToLoad ${loadAdError.message}")
            loading = false
            // No fill: fall back to the next ad unit id, if there is one
            if (loadAdError.code == 3 && adIndex < (adUnitIds.size - 1)) {
                // With three ids, no-fill at index 0 moves to 1, then to 2; a no-fill at 2 resets
                // to 0 without retrying.
                adIndex++
                loadAd(applicationContext)
            } else {
                adIndex = 0
            }
        }
    }

    fun setAdUnitIds(admobIdRewarded: Array<String>) {
        adUnitIds.clear()
        adUnitIds.addAll(admobIdRewarded)
    }
}
