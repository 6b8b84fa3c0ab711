/*
 * Pairs a rewarded ad with the SDK callbacks used to show and load it. getRewardedCallback and
 * getLoadCallback each return a single instance created with this object, so repeated calls share
 * it. Earning a reward takes no action here. The load callback overrides none of its base methods,
 * so it keeps the SDK's default behaviour. setCallback replaces any earlier load listener.
 */
package app.ads3;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.h_2;

public class RewardedAdWrapper {

    private RewardedAd rewardedAd;
    private scar.AdLoadListener callback;
    private h_2 scarRewardHandler;

    private RewardedAdCallback rewardedCallback =
            new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                }
            };

    private RewardedAdLoadCallback loadCallback =
            new RewardedAdLoadCallback() {

            };

    public RewardedAdWrapper(RewardedAd rewardedAd, h_2 scarRewardAdHandler) {
        this.rewardedAd = rewardedAd;
        scarRewardHandler = scarRewardAdHandler;
    }

    public RewardedAdCallback getRewardedCallback() {
        return rewardedCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }


    public void setCallback(scar.AdLoadListener callback) {
        this.callback = callback;
    }
}
