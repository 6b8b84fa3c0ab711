/*
 * Starts the AdMob and IronSource ad SDKs once per process. Each time the app returns to the
 * foreground, it asks the native, interstitial, rewarded and banner managers to reload their ads.
 * The singleton registers itself with the process lifecycle on first use, so foreground handling
 * is active before any init call. initAds runs initAdmob, then initIronSource, then stores whether
 * foreground reloads are wanted. setAdUnitIds passes ad unit ids to the app-open, interstitial and
 * rewarded holders.
 */
package com.renmerel.trueads.admob

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.InterstitialAdManager
import app.ads.nativead.NativeAdManager
import app.ads2.AdsStarter
import app.ads2.RemoteConfigLoader
import ads.ironsource.InterstitialManager
import ads.ironsource.RewardedManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.renmerel.trueads.admob.banner.BannerAdAdmob
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import com.ironsource.mediationsdk.IronSource
import logging.AppLogger
import rewardedads.RewardedAdCache

object ControlAds : LifecycleEventObserver {

    /**
     * Set before IronSource.init is called, so a second initIronSource call skips setup even while
     * the SDK is still starting.
     */
    private var ironSourceInitialized = false
    /**
     * Set only in the AdMob completion callback, not when initialize is requested.
     */
    private var admobInitialized = false
    /**
     * Gates the reloads in onStateChanged; it is true from init until initAds replaces it.
     */
    private var adsEnabledOnResume = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        adsEnabledOnResume = true
    }

    private fun onAdmobInitialized(initializationStatus: InitializationStatus) {
        admobInitialized = true
        AppLogger.log("initAdmob complete")
    }

    private fun onIronSourceInitialized() {
        AppLogger.log("initAdIronSource complete")
    }

    fun initIronSource(applicationContext: Context, ironSourceKey: String?) {
        // A null or empty key skips IronSource and leaves the flag false, so a later call with a
        // key can still set it up.
        if (ironSourceKey == null || ironSourceKey.isEmpty()) return
        if (!ironSourceInitialized) {
            ironSourceInitialized = true
            IronSource.init(applicationContext, ironSourceKey, ::onIronSourceInitialized)
            IronSource.shouldTrackNetworkState(applicationContext, true)
            InterstitialManager.registerListener(applicationContext)
            RewardedManager.registerListener(applicationContext)
        }

    }

    fun initAdmob(applicationContext: Context) {
        if (!admobInitialized) {
            MobileAds.initialize(applicationContext, ::onAdmobInitialized)
            RemoteConfigLoader.fetchRemoteConfig(applicationContext)
            AdsStarter.initialize(applicationContext)
        }
    }

    fun initAds(applicationContext: Context, ironSourceKey: String?, enableOnResume: Boolean) {
        initAdmob(applicationContext)
        initIronSource(applicationContext, ironSourceKey)
        // Applied last, so passing false stops foreground reloads even though both SDKs were
        // started.
        adsEnabledOnResume = enableOnResume
    }


    fun setAdUnitIds(
        applicationContext: Application,
        appOpenIds: Array<String>?,
        interstitialIds: Array<String>?,
        rewardedIds: Array<String>?,
        nativeIds: Array<String>?
    ) {
        appOpenIds?.apply {
            AppOpenAdAdmob.getInstance(applicationContext).setAdIds(appOpenIds)
        }
        interstitialIds?.apply {
            InterstitialAdManager.setAdIds(interstitialIds)
        }
        rewardedIds?.apply {
            RewardedAdCache.setAdUnitIds(rewardedIds)
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Your app entered the foreground.
        if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && adsEnabledOnResume) {
            // The process is resumed only after ON_RESUME, so in practice this runs when the app
            // comes to the foreground.
            AppLogger.log("onStateChanged application ${source.lifecycle.currentState.name}")
            // Each manager reloads only what it needs; the banner reloads only if no load has
            // succeeded yet.
            NativeAdManager.refreshAds()
            InterstitialAdManager.reloadIfNeeded()
            RewardedAdCache.tryLoadIfNeeded()
            BannerAdAdmob.loadBannerIfNeeded()
        }
    }


}
