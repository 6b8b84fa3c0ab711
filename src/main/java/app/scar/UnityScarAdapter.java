/*
 * A subclass of j_2 that builds one AdRequestFactory from the ad unit id. It shares that factory
 * with an AdLoader and with each interstitial and rewarded ad it creates. Methods c and d follow
 * the same path: construct the ad, pass a Runnable to k_2.a, and call load inside it. The ad is
 * put into b under avatarInfo.getKey() only from onAdLoaded.
 */
package app.scar;

import android.content.Context;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import ads.AdRequestFactory;

import adconfig.AdConfig;

import adloading.AdLoadedListener;
import adloading.AvatarInfo;

import adformats.InterstitialAd;
import adformats.RewardedAd;

import adloader.AdLoader;

public class UnityScarAdapter extends j_2 {

    private AdRequestFactory adLoader;

    public UnityScarAdapter(d_2<l_2> adRequester, String adUnitId) {
        super(adRequester);
        adLoader = new AdRequestFactory(new AdConfig(adUnitId));
        a = new AdLoader(adLoader);
    }

    @Override
    public void c(final Context context, final AvatarInfo avatarInfo, final h_2 adLoadCallback) {
        final InterstitialAd interstitial = new InterstitialAd(context, adLoader, avatarInfo, d, adLoadCallback);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                interstitial.load(new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        b.put(avatarInfo.getKey(),interstitial);
                    }
                });
            }
        });
    }

    @Override
    public void d(final Context context, final AvatarInfo avatarInfo, final g_2 adLoadCallback) {
        final RewardedAd rewardedAd = new RewardedAd(context, adLoader, avatarInfo, d, adLoadCallback);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                rewardedAd.load(new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        b.put(avatarInfo.getKey(),rewardedAd);
                    }
                });
            }
        });
    }

}
