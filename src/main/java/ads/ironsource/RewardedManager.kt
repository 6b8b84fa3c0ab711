package ads.ironsource

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

object RewardedManager {

    /**
     * Set by the caller that shows the ad. preload() clears it, including the preload after each
     * close.
     */
    var callback: RewardedCallback? = null
    var positionName: String = ""

    /** Preload quảng cáo có thưởng (khi Rewarded chưa sẵn sàng). */
    fun preload() {
        callback = null
        // Kiểm tra nếu rewarded chưa có sẵn, thì load mới
        if (!IronSource.isRewardedVideoAvailable()) {
            IronSource.loadRewardedVideo()
        }
    }

    /** Đăng ký listener mặc định */
    fun registerListener(context: Context?) {
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
                // The reward comes from the placement argument; the amount falls back to 0
                // when none is given.
                val rewardPlacementInfo = placement
                val rewardName = rewardPlacementInfo?.rewardName ?: ""
                val rewardValue = rewardPlacementInfo?.rewardAmount ?: 0
                callback?.onRewarded(rewardValue)

                context?.let {
                    // For example, positionName "shop" gives "rewarded_ad_rewarded_iron_shop"; the
                    // name is then cleared, so a later event logs with an empty suffix.
                    val key = "rewarded_ad_rewarded_iron_$positionName"
                    FirebaseAnalytics.getInstance(it).logEvent(key, null)
                    positionName = ""
                }
            }

            override fun onAdAvailable(adInfo: AdInfo?) {
                // Rewarded ready
            }

            override fun onAdUnavailable() {
                 // Rewarded no longer available
            }

            override fun onAdOpened(adInfo: AdInfo?) {
                // Ad opened
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                // Show failed
                callback?.onShowFailed()
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                // Ad closed -> báo back và preload tiếp
                callback?.onClosed()
                // Runs after onClosed because preload clears the callback.
                preload()
            }

            override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
                context?.let {
                    val key = "click_ad_rewarded_iron_$positionName"
                    FirebaseAnalytics.getInstance(it).logEvent(key, null)
                    positionName = ""
                }
            }
        })
    }
}
