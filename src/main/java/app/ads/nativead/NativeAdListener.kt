/*
 * Callbacks for a native ad becoming ready, failing to load, or being closed.
 */
package app.ads.nativead

interface NativeAdListener {
        fun onAdReady()
        fun onAdFailed()
        fun onAdClosed()
    }
