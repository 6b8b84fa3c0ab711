/*
 * Holds one AdMob banner view and sends at most one request for it until release(). It tracks
 * whether a load succeeded, so the foreground reloads in ControlAds can skip a banner that is
 * already loaded. release() clears the request flag, the loaded flag and the view. As a lifecycle
 * observer, it counts resumes that happen with a loaded, visible banner and logs an analytics
 * event for each one. On DESTROYED it destroys the view and removes itself from the lifecycle of
 * the view tree's owner.
 */
package com.renmerel.trueads.admob.banner

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ads2.AdEventListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogger
import java.util.UUID

object BannerAdAdmob : LifecycleEventObserver, AdEventListener {

    private var adView: AdView? = null
    /**
     * Set when a request is sent and reset only in release().
     */
    private var adRequested = false
    private var bannerId = ""
    /**
     * True once onAdLoaded fires for the current request.
     */
    private var bannerShown = false
    private var collapsible = false
    /**
     * Counts resumes with a visible, loaded banner; it is used only in the log line.
     */
    private var showCount = 0L
    /**
     * Forwards host lifecycle changes to this object, so a DESTROYED host ends in release()
     * through onHostDestroyed.
     */
    private var lifecycleObserver = AdsLifeCycleObserver(this)

    override fun onHostResumed() {

    }

    override fun onHostStarted() {

    }

    override fun onHostDestroyed() {
        AppLogger.log("onActivityDestroyed")
        release()
    }


    private fun loadBanner() {
        adView?.also {
            // A second call before release() returns here, whether or not the first load has
            // finished.
            if (adRequested) return
            bannerShown = false
            adRequested = true
            AppLogger.log("requestAds BannerAdAdmob mAdView $adView idBanner $bannerId")
            val extras = Bundle()
            // Request a collapsible banner anchored to the bottom edge
            if (collapsible) {
                extras.putString("collapsible", "bottom")
                // Each collapsible request gets a fresh random id.
                extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            }
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            it.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    bannerShown = true
                }
            })
            it.loadAd(adRequest)
        }
    }

    fun loadBannerIfNeeded() {
        // Once a load has succeeded, later calls do nothing.
        adView?.also { if (!bannerShown) loadBanner() }
    }

    fun destroyView() {
        Log.d("BannerAdAdmob", "destroy banner")
        adView?.destroy()
    }

    fun release() {
        Log.d("BannerAdAdmob", "release banner")
        bannerShown = false
        adRequested = false
        // destroyView works through adView, so it has to run before the reference is dropped.
        destroyView()
        adView = null
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.log("onStateChanged ${event.targetState.name}")
        adView?.let {
            val parent = it.parent
            // A banner not yet added to a layout is ignored for every event, including DESTROYED.
            if (parent != null) {
                val state = event.targetState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    val layout = parent as ViewGroup
                    // isShown requires the parent and all its ancestors to be visible and attached
                    // to a window.
                    if (layout.isShown && bannerShown) {
                        showCount++
                        AppLogger.log("countBannerShow $showCount")
                        layout.context?.also { context ->
                            FirebaseAnalytics.getInstance(context).logEvent(
                                "show_ad_banner_admob", null
                            )
                        }
                        // Returning here skips the DESTROYED check, which cannot match a RESUMED
                        // state anyway.
                        return
                    }
                }

                if (state == Lifecycle.State.DESTROYED) {
                    destroyView()
                    if (parent is ViewGroup) {
                        // Removes this object from the lifecycle of the owner found on the
                        // parent's view tree, so later events from it stop arriving.
                        parent.findViewTreeLifecycleOwner()?.lifecycle?.also { lifecycle ->
                            lifecycle.removeObserver(this)
                        }
                    }
                }
            }
        }
    }

}
