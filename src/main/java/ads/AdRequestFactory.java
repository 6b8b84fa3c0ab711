/*
 * Builds AdMob ad requests from one AdConfig. Every builder gets the config's request agent and
 * its network extras bundle, registered for AdMobAdapter. The two build methods finish that
 * builder, and one of them also sets an ad string.
 */
package ads;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adconfig.AdConfig;

public class AdRequestFactory {
    private AdConfig adConfig;

    public AdRequestFactory(AdConfig config) {
        this.adConfig = config;
    }

    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder().setRequestAgent(this.adConfig.getRequestAgent()).addNetworkExtrasBundle(AdMobAdapter.class, this.adConfig.getNetworkExtras());
    }

    public AdRequest buildRequest() {
        return newRequestBuilder().build();
    }

    public AdRequest buildRequestWithAdString(String str) {
        return newRequestBuilder().setAdString(str).build();
    }
}
