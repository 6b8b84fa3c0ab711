package ads.ironsource

/**
 * Events of the IronSource interstitial shown when no AdMob ad is ready.
 */
interface AdFallbackListener {
    fun onReady()
    fun onLoadFailed()

    /** No ad was ready to show, or showing it failed. */
    fun onNotReady()

    /** The time policy did not allow an ad now. */
    fun onNotAllowed()
    fun onClicked()
    fun onClosed()
}
