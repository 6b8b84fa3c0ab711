package app.ads

import android.content.Context
import rewardedads.RewardedAdCache

/**
 * Starts the ad caches of the app: the first loads store the application context that the
 * resume-time reloads (InterstitialAdManager.reloadIfNeeded, RewardedAdCache.tryLoadIfNeeded) need.
 */
class AdsController private constructor(private val applicationContext: Context) {

    fun start() {
        InterstitialAdManager.loadAd(applicationContext)
        RewardedAdCache.loadAd(applicationContext)
    }

    /** One controller for the application, whatever context it is looked up with. */
    class Registry {
        private var instance: AdsController? = null

        operator fun get(context: Context): AdsController =
            instance ?: AdsController(context.applicationContext).also { instance = it }
    }

    companion object {
        val controller = Registry()
    }
}
