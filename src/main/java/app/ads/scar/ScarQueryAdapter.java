/*
 * Loads query-based interstitial and banner ads. Each request builds an ad from the query info
 * that queryInfoSupplier returns for the placement id. It then loads that ad inside a Runnable
 * handed to k_2.a. Only when loading reports success is the ad put into b under its placement id.
 * The constructor gives the same supplier to the ScarQueryHandler it stores in a, so the handler
 * and both load methods read from one supplier.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import adrequest.AdLoadListener;
import adrequest.AdRequestInfo;
import query.ScarQueryHandler;
import scarads.ScarBannerAd;
import scarads.ScarInterstitialAd;
import signals.QueryInfoSupplier;

public class ScarQueryAdapter extends j_2 {
    private QueryInfoSupplier<QueryInfo> queryInfoSupplier = new QueryInfoSupplier<>();

    public ScarQueryAdapter(d_2<l_2> onScarLoadListener) {
        super(onScarLoadListener);
        this.a = new ScarQueryHandler(queryInfoSupplier);
    }

    @Override
    public void c(Context context, final AdRequestInfo adRequestInfo, final h_2 factory) {
        // The query info is looked up once, when the ad is built, not when the Runnable later
        // runs.
        final ScarInterstitialAd ad = new ScarInterstitialAd(context, queryInfoSupplier.get(adRequestInfo.getPlacementId()), adRequestInfo, d, factory);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // A load that never calls onAdLoaded leaves b unchanged. A second success
                        // for the same placement id puts the newer ad in its place.
                        ScarQueryAdapter.this.b.put(adRequestInfo.getPlacementId(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void d(Context context, final AdRequestInfo adRequestInfo, final g_2 g2) {
        // Same flow as the interstitial path, but it builds a ScarBannerAd with the g_2 argument.
        final ScarBannerAd ad = new ScarBannerAd(context, queryInfoSupplier.get(adRequestInfo.getPlacementId()), adRequestInfo, d, g2);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        ScarQueryAdapter.this.b.put(adRequestInfo.getPlacementId(), ad);
                    }
                });
            }
        });
    }
}
