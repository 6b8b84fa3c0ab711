/*
 * Keeps one NativeAdSlot per resource-array name in a shared list, and each slot holds a loaded
 * AdMob native ad and the containers that display it. loadAndShow finds or creates the slot and
 * its container entry, keyed by the view's hashCode. It shows any ad already loaded, then calls
 * requestNativeAd when there is no ad or the refresh time has passed. requestNativeAd builds an
 * AdLoader for the slot's current ID; a new ad replaces the old one and is pushed to every
 * container. AdLoadListener moves to the next ID on no-fill and otherwise resets the index. The
 * first requestNativeAd call sets contextRef, which refreshAds and the load callbacks then read.
 */
package app.ads.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Observer
import app.ads2.AdsConfig
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.renmerel.trueads.admob.nativead.NativeAdmobContainer
import logging.AppLogger
import network.NetworkMonitor
import ads.NativeAdEvent
import java.lang.ref.WeakReference

object NativeAdManager {

    /**
     * Set only by the first requestNativeAd call. It is weak, so readers do nothing once the
     * context has been collected.
     */
    var contextRef: WeakReference<Context>? = null
        private set
    /**
     * One slot per idName; loadAndShow and observeRemoteAds look a name up before adding a slot
     * for it.
     */
    val ads = ArrayList<NativeAdSlot>()

    /**
     * Filled by loadLocalConfig from the asset JSON; stays null until then, or if the file text is
     * empty.
     */
    private var config: RollbackConfig? = null
    /**
     * Set after the first call that has a context, even when the file was empty, so the asset is
     * read at most once.
     */
    private var loaded = false
    private var localFileName = "ads_local.json"

    /**
     * Requests an ad for each slot that has none, then reloads the most-shown slot. Nothing
     * happens when contextRef is unset or cleared.
     */
    fun refreshAds() {

        if (ads.isNotEmpty()) {

            ads.forEach {
                if (it.nativeAd == null) {
                    contextRef?.get()?.let { ctx ->
                        requestNativeAd(ctx, it)
                    }
                }
            }

            // Picks the first slot with the highest showCount, e.g. counts 3 and 5 give the 5.
            // requestNativeAd still skips it while it is loading or before its nextShowTime.
            val mostShowNative = ads.maxByOrNull { it.showCount }
            mostShowNative?.apply {
                AppLogger.debug("checkToRefreshAds mostShowNative $showCount")
                if (showCount > 0) {
                    contextRef?.get()?.let { ctx ->
                        requestNativeAd(ctx, mostShowNative)
                    }
                }
            }
        }
    }

    /**
     * Returns a random rollback entry from the local config, or null when the config is not loaded
     * or its list is empty.
     */
    fun pickRandomConfig(): AdItem? {
        if (config?.rollbacks != null && !config?.rollbacks.isNullOrEmpty()) {
            val index = AdsConfig.randomInt(0, config!!.rollbacks.size - 1)
            return config?.rollbacks?.get(index)
        }
        return null
    }


    /**
     * Takes the layout type, local-ad flag, shimmer and auto-release settings from the
     * TemplateView itself, and passes no NativeAdEvent listener.
     */
    fun showNativeAd(
        activity: AppCompatActivity,
        idAdmobNative: String,
        container: TemplateView,
        isCustomOrRollback: Boolean,
        listener: NativeAdListener
    ) {
        loadAndShow(
            activity,
            idAdmobNative,
            container,
            null,
            container.typeAds,
            isCustomOrRollback,
            container.enableAdsLocal,
            container.shimmerAnimation,
            container.autoRelease,
            listener
        )
    }

    /**
     * Same as showNativeAd with isCustomOrRollback false; NativeAdFacade uses this path.
     */
    fun showNativeAdDefault(
        activity: AppCompatActivity,
        idAdmobNative: String,
        container: TemplateView,
        listener: NativeAdListener
    ) {
        showNativeAd(activity, idAdmobNative, container, false, listener)
    }

    private fun loadAndShow(
        activity: AppCompatActivity,
        idAdmobNative: String,
        container: FrameLayout,
        listener: NativeAdEvent?,
        typeAds: Int,
        isCustomOrRollback: Boolean,
        enableAdsLocal: Boolean,
        shimmerAnimation: Boolean,
        autoRelease: Boolean,
        nativeAdListener: NativeAdListener
    ) {
        // Slots are matched by name and containers by the view's hashCode. The same view reuses
        // its entry, while a new view instance gets its own entry.
        var nativeAdViewModel = ads.find { it.idName == idAdmobNative }
        if (nativeAdViewModel != null) {
            var viewModel = nativeAdViewModel.findContainer(container.hashCode())
            if (viewModel == null) {
                // The entry gets its event listener, autoRelease and shimmer setting before
                // addContainer binds it to the slot.
                viewModel = NativeAdmobContainer(
                    container.hashCode(),
                    container,
                    typeAds,
                    isCustomOrRollback,
                    enableAdsLocal,
                    nativeAdListener
                )
                viewModel.onNativeAdEvent(listener)
                viewModel.autoRelease = autoRelease
                viewModel.setShimmerEnabled(shimmerAnimation)
                nativeAdViewModel.addContainer(viewModel)
            }
            val currentViewModel = nativeAdViewModel.findContainer(container.hashCode())
            // An ad that is already loaded is shown at once, even if a refresh request follows
            // right after.
            if (nativeAdViewModel.nativeAd != null && currentViewModel != null) {
                showInContainer(
                    activity.applicationContext,
                    nativeAdViewModel,
                    currentViewModel
                )
            }

            // Reloads when there is no ad, or when the ad has been shown and nextShowTime has
            // passed. Example: loaded at 0 with a delay of 30000 gives nextShowTime 30000, so a
            // call at 40000 with showCount 1 reloads.
            if (nativeAdViewModel.nativeAd == null || (nativeAdViewModel.showCount > 0
                        && nativeAdViewModel.nextShowTime < AdsConfig.now())
            ) {
                if (nativeAdViewModel.nativeAd == null) {
                    // Despite its name, hideShimmer turns the loading placeholder on while nothing
                    // is loaded.
                    hideShimmer(container, nativeAdViewModel)
                }
                requestNativeAd(activity.applicationContext, nativeAdViewModel)
            }
        }

        // First use of this name: the slot reads its IDs from resources and gets this container,
        // and the placeholder shows while the first request runs.
        if (nativeAdViewModel == null) {
            nativeAdViewModel = NativeAdSlot()
            nativeAdViewModel.setup(activity.applicationContext, idAdmobNative)
            val viewModel = NativeAdmobContainer(
                container.hashCode(),
                container,
                typeAds,
                isCustomOrRollback,
                enableAdsLocal,
                nativeAdListener
            )

            viewModel.onNativeAdEvent(listener)
            viewModel.autoRelease = autoRelease
            viewModel.setShimmerEnabled(shimmerAnimation)
            nativeAdViewModel.addContainer(viewModel)

            // The slot is added before the request so that later calls and refreshAds find it
            // instead of creating a second one.
            ads.add(nativeAdViewModel)

            hideShimmer(container, nativeAdViewModel)
            requestNativeAd(activity.applicationContext, nativeAdViewModel)
        }

        AppLogger.info("showNativeAdAdmob $container context $activity")
    }

    /**
     * For a TemplateView, calls showShimmer. Otherwise it saves the current ad view's background
     * children and shows the shimmer; it does nothing if there is no entry or no ad view.
     */
    private fun hideShimmer(
        container: FrameLayout,
        nativeAdViewModel: NativeAdSlot?
    ) {
        if (container is TemplateView) {
            container.showShimmer()
        } else {
            val adContainer = nativeAdViewModel?.findContainer(container.hashCode())
            adContainer?.findNativeAdView(adContainer.parentFrameLayoutNative)?.let {
                adContainer.saveCurrentBgChildren(it)
                adContainer.showHideShimmer(true)
            }
        }
    }

    /**
     * A null context leaves loaded false, so a later call can still read the file.
     */
    fun loadLocalConfig(context: Context?) {
        if (!loaded && context != null) {
            val json = AdsConfig.readAssetText(context, localFileName)
            if (!TextUtils.isEmpty(json)) {
                config = Gson().fromJson(json, RollbackConfig::class.java)
            }
            loaded = true
        }
    }

    fun observeRemoteAds(
        activity: AppCompatActivity,
        idAdmobNative: String
    ) {
        // Each time connectivity is reported, makes sure a slot exists for this name and requests
        // its ad.
        NetworkMonitor.networkState()
            .observe(activity, Observer {
                if (it.isConnected) {
                    var nativeAdViewModel = ads.find { ad -> ad.idName == idAdmobNative }
                    if (nativeAdViewModel == null) {
                        nativeAdViewModel = NativeAdSlot()
                        nativeAdViewModel.setup(activity.applicationContext, idAdmobNative)
                        ads.add(nativeAdViewModel)
                    }
                    nativeAdViewModel =
                        ads.find { notNullIt -> notNullIt.idName == idAdmobNative }
                    AppLogger.debug(
                        "loadAdmobNativeDetectInternet " + nativeAdViewModel?.idName
                    )
                    // Repeated connectivity events are harmless, since requestNativeAd skips slots
                    // that are loading or not yet due.
                    requestNativeAd(activity.applicationContext, nativeAdViewModel)
                }
            })
    }

    fun requestNativeAd(
        context: Context,
        adViewModel: NativeAdSlot?
    ) {
        // The first caller's context is kept; later calls with another context do not replace it.
        if (contextRef == null) {
            contextRef = WeakReference(context)
        }
        // No request for a null slot, a load already in flight, or a slot with no IDs, e.g. when
        // setup could not find the array.
        if (adViewModel == null || adViewModel.loading || adViewModel.adIds.isEmpty()) return

        val remoteConfig = Firebase.remoteConfig

        // Uses the ID at currentIndex, which AdLoadListener advances on no-fill.
        val builder = AdLoader.Builder(context, adViewModel.adIds[adViewModel.currentIndex])

        if (adViewModel.nativeAd == null || (adViewModel.showCount > 0 &&
                    adViewModel.nextShowTime < AdsConfig.now())
        ) {

            // The old ad is destroyed before the new one is stored. nextShowTime becomes now plus
            // the remote-config delay (e.g. 1000 + 60 = 1060). The ad is then pushed to every
            // container through contextRef's context.
            builder.forNativeAd { ad ->
                adViewModel.nativeAd?.destroy()
                adViewModel.nativeAd = null
                adViewModel.nativeAd = ad
                adViewModel.nextShowTime =
                    remoteConfig.getLong("ads_admob_native_show_after_times") + AdsConfig.now()
                adViewModel.containers.forEach {
                    showInContainer(contextRef?.get(), adViewModel, it)
                }
            }

            // Set before loadAd so calls made during the load return early; AdLoadListener clears
            // it.
            adViewModel.loading = true

            val adLoader = builder.withAdListener(
                AdLoadListener(adViewModel, context)
            ).build()
            AppLogger.debug("loadAdsNative real request " + adViewModel.idName + "  id " + adViewModel.adIds[adViewModel.currentIndex] + " time load " + adViewModel.nextShowTime)
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Reuses a NativeAdView already in the container if there is one. Otherwise it takes a
     * TemplateView's own nativeAdView, or inflates the layout for typeAdsNative. Nothing happens
     * without a context or parent layout.
     */
    @SuppressLint(" InflateParams")
    private fun showInContainer(
        context: Context?,
        adViewModel: NativeAdSlot?,
        container: NativeAdmobContainer?
    ) {

        val parentFrameLayout = container?.parentFrameLayoutNative
        if (parentFrameLayout != null && context != null && container != null) {

            val layOutId =
                Utils.getLayoutIdFromType(container.typeAdsNative)
            val currentAdView = container.findNativeAdView(parentFrameLayout)

            AppLogger.debug(
                "setViewNativeAdmob id container : " + parentFrameLayout.hashCode() + " currentAdView: " + " " + currentAdView
            )
            if (currentAdView != null && adViewModel != null) {
                container.addViewToContainer(currentAdView, adViewModel, true)
            }

            if (currentAdView == null) {

                if (parentFrameLayout is TemplateView) {
                    parentFrameLayout.nativeAdView?.let {
                        adViewModel?.let { safeViewModel ->
                            container.addViewToContainer(it, safeViewModel)
                        }
                    }
                } else {
                    // AsyncLayoutInflater inflates off the main thread and calls back on it. The
                    // layout root must be a NativeAdView for the cast to succeed.
                    AsyncLayoutInflater(context)
                        .inflate(layOutId, null) { view, r: Int, container1 ->
                                val mCurrentAdView = view as NativeAdView

                                if (mCurrentAdView != null && adViewModel != null) {
                                    container.addViewToContainer(
                                        mCurrentAdView,
                                        adViewModel
                                    )
                                }
                            }
                }
            }
        }
    }

    /**
     * One instance per request, tied to the slot and context that started it.
     */
    class AdLoadListener(
        private val adViewModel: NativeAdSlot?,
        private val context: Context
    ) :
        AdListener() {

        override fun onAdLoaded() {
            super.onAdLoaded()

            adViewModel?.apply {
                // Records the ID that filled and resets currentIndex, so the next request starts
                // again from the first ID.
                this.loadedId = this.adIds[this.currentIndex]
                this.loading = false
                this.currentIndex = 0
                Log.d("NativeAdAdmob", "onAdLoaded ${this.loadedId}")
            }
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Loads the local rollback config, at most once, whenever a load fails.
            loadLocalConfig(contextRef?.get())
            adViewModel?.apply {
                Log.e(
                    "NativeAdAdmob",
                    "onAdFailedToLoad ${adIds[currentIndex]} ${adError.message}"
                )
                // Cleared before any retry so the loading guard in requestNativeAd lets the next
                // ID through.
                loading = false

                // Nếu không có quảng cáo (no fill) và còn ID khác → thử ID tiếp theo
                if (adError.code == AdRequest.ERROR_CODE_NO_FILL && currentIndex < adIds.size - 1) {
                    // Example with IDs [a, b, c]: a no-fill on a moves to b at once. A no-fill on
                    // c, or any other error, resets the index to 0.
                    currentIndex++
                    requestNativeAd(context, adViewModel)
                    return
                }

                // Hết ID → reset index để lần sau load lại từ đầu
                currentIndex = 0

                // The containers are redrawn with whatever ad the slot still holds, which may be
                // the previous one or none.
                containers.forEach {
                    showInContainer(contextRef?.get(), this, it)
                }
            }
        }

        /**
         * A click is passed to every container of the slot for tracking.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            adViewModel?.containers?.forEach {
                it.trackViewClick()
            }
        }
    }
}
