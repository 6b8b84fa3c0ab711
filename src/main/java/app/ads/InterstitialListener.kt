/*
 * Callbacks that tell the caller how an interstitial show attempt ended.
 */
package app.ads

interface InterstitialListener {
    fun onFailedToShow()
    fun onClicked()

    fun onDismissed()

    fun onNotShown()
}
