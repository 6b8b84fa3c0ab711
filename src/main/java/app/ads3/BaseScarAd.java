/*
 * Base for full-screen ads that load through a bid query. It keeps the context, ad metadata, query
 * info and error handler. loadAd builds an AdRequest carrying an AdInfo made from the query info
 * and the metadata's ad string, then passes it to the subclass's startLoad. Without query info, no
 * request is built and an error made from the metadata goes to the error handler.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

public abstract class BaseScarAd implements scar.FullscreenAd {
    protected Context context;
    protected scar.AdMetadata callback;
    protected QueryInfo queryInfo;
    protected com.unity3d.scar.adapter.common.d_2 errorHandler;

    public BaseScarAd(
            Context context,
            scar.AdMetadata callback,
            QueryInfo queryInfo,
            com.unity3d.scar.adapter.common.d_2 errorHandler) {
        this.context = context;
        this.callback = callback;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    @Override
    public void loadAd(scar.AdLoadListener adLoadCallback) {
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, callback.getAdString());
            startLoad(adLoadCallback, new AdRequest.Builder().setAdInfo(adInfo).build());
        } else {
            errorHandler.handleError(com.unity3d.scar.adapter.common.b_2.g(callback));
        }
    }

    /**
     * Runs only when query info exists; the subclass attaches its listeners and starts the SDK
     * load with the prepared request.
     */
    abstract protected void startLoad(
            scar.AdLoadListener adLoadCallback,
            AdRequest adRequest);
}
