package listener;

/**
 * Events of the app-open ad (AppOpenAdAdmob) for the screen that asked for it.
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToLoad();

    /** No ad was shown: none was available, or the wait for one timed out. */
    void onAdNotShown();
}
