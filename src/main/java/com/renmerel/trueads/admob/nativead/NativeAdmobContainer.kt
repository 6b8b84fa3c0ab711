/*
 * Binds a loaded native ad slot to a host FrameLayout and fills a NativeAdView with the slot's
 * headline, body, call to action, icon and media. When the slot has no ad, it shows a local promo
 * built from NativeAdManager.pickRandomConfig() instead. bindAdModel stores the slot, shows the
 * shimmer placeholder and registers this object as a lifecycle observer. addViewToContainer then
 * swaps the placeholder for content. onStateChanged counts shows on resume and releases the ad
 * view on destroy. Show and click events go to Firebase Analytics with the host's tag appended to
 * the event name, and a one-time snapshot of child backgrounds lets the shimmer styling be undone.
 */
package com.renmerel.trueads.admob.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ads.nativead.AdItem
import ads.NativeAdEvent
import app.ads.nativead.NativeAdListener
import app.ads.nativead.NativeAdManager
import app.ads.nativead.NativeAdSlot
import app.ads2.AdsConfig
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.CheckTouchableLayout
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogger
import resources.AdStrings
import resources.AdViewIds

/**
 * Equality, hashing and toString use only the constructor values, never the bound slot, the show
 * counter or the saved backgrounds.
 */
class NativeAdmobContainer(
    val idView: Int = 0,
    var parentFrameLayoutNative: FrameLayout? = null,
    val typeAdsNative: Int = 1,
    private val isMediaView: Boolean = false,
    private val enableAdsLocal: Boolean = true,
    private val listener: NativeAdListener? = null,
) : LifecycleEventObserver {
    /**
     * Set only by bindAdModel and null until then, so onStateChanged and releaseAdView do nothing
     * before binding, and trackViewClick logs a null id.
     */
    private var nativeAdModel: NativeAdSlot? = null

    /**
     * When true, an ON_DESTROY event releases the ad view and removes this container's idView from
     * the slot; when false, the caller must call releaseAdView itself.
     */
    var autoRelease: Boolean = true
    /**
     * Only compared with zero in addViewToContainer, so the first show is logged there once;
     * resume events in onStateChanged log and increment regardless of its value.
     */
    private var showCount: Long = 0
    /**
     * Maps each child id of layout_ads_native to its original background. Children that share an
     * id overwrite each other's entry.
     */
    private val savedBackgrounds = HashMap<Int, Drawable?>()

    /**
     * When false, showing the placeholder still displays the shimmer overlay but starts no
     * animation.
     */
    private var shimmerEnabled = true

    @SuppressLint("ClickableViewAccessibility")
    fun bindAdModel(nativeAdModel: NativeAdSlot) {
        this.nativeAdModel = nativeAdModel
        parentFrameLayoutNative?.let {
            if (it is TemplateView) {
                it.showShimmer()
            }
            it.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
            it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    AppLogger.log("onViewAttachedToWindow ${v.hashCode()} ")
                }

                override fun onViewDetachedFromWindow(v: View) {
                    AppLogger.log("onViewDetachedFromWindow ${v.hashCode()}")
                }

            })
        }
    }

    /**
     * Acts only when the host contains a shimmer_view_container; otherwise both showing and hiding
     * are silent no-ops.
     */
    fun showHideShimmer(isShow: Boolean, animate: Boolean = true) {

        parentFrameLayoutNative?.let { container ->

            val shimmerLayout = container.findViewById<ShimmerFrameLayout>(
                AdViewIds.shimmer_view_container
            )
            AppLogger.log("showHideShimmerCustom $isShow shimmerLayout $shimmerLayout")
            if (shimmerLayout != null) {
                if (isShow) {
                    // Khi show: đặt TextView invisible, background shimmer
                    shimmerLayout.findViewById<View>(R.id.tv_ads)?.visibility = View.INVISIBLE
                    val nativeLayout = shimmerLayout.findViewById<ConstraintLayout>(
                        AdViewIds.layout_ads_native
                    )
                    // icon_wrap gets the small shimmer shape, ad_media a flat gray, and every
                    // other child, tv_ads included, the large shimmer shape.
                    nativeLayout?.children?.forEach { child ->
                        when(child.id){
                            R.id.icon_wrap->{
                                child.setBackgroundResource(R.drawable.bg_shimmer_small)
                            }
                            R.id.ad_media->{
                                child.setBackgroundColor(ContextCompat.getColor( shimmerLayout.context,R.color.gray_400))
                            }
                            else->{
                                child.setBackgroundResource(R.drawable.bg_shimmer_large)
                            }
                        }
                    }

                    // Passing false to showShimmer keeps the overlay visible but static, so
                    // disabling shimmer still leaves a placeholder.
                    if (!shimmerEnabled)
                        shimmerLayout.showShimmer(false)
                    else
                        shimmerLayout.showShimmer(animate)
                    // stopShimmer is posted so that it runs after showShimmer has taken effect in
                    // the current frame.
                    if (!animate) shimmerLayout.post {
                        shimmerLayout.stopShimmer()
                    }
                } else {
                    // Khi hide: hiện TextView, restore background đã lưu
                    shimmerLayout.findViewById<View>(R.id.tv_ads)?.visibility = View.VISIBLE
                    val nativeLayout = shimmerLayout.findViewById<ConstraintLayout>(
                        AdViewIds.layout_ads_native
                    )
                    // A child whose id was never saved gets a null background here, because the
                    // map lookup returns null.
                    nativeLayout?.children?.forEach { child ->
                        if (child.id != R.id.tv_ads) {
                            child.background = savedBackgrounds[child.id]
                        }
                    }
                    shimmerLayout.hideShimmer()
                }
            }
        }
    }

    /**
     * Prefers a NativeAdView already inside the host over the one passed in, so a reload refills
     * the view already on screen rather than a new one.
     */
    fun addViewToContainer(
        mAdView: NativeAdView,
        adModel: NativeAdSlot?,
        isLoadAgain: Boolean = false,
    ) {
        var adView = mAdView
        adView = parentFrameLayoutNative?.children?.firstOrNull { it is NativeAdView } as? NativeAdView
            ?: adView
        AppLogger.log(
            "addViewTocontainer ${parentFrameLayoutNative?.hashCode() ?: 0} adview ${adView.hashCode()} refresh $isLoadAgain"
        )
        // Without a host nothing is bound and no listener callback fires.
        if (parentFrameLayoutNative == null) return

        // Runs before any content is set; the snapshot is taken only once, on the first call, and
        // later calls do not replace it.
        saveCurrentBgChildren(adView)
        val nativeAd = adModel?.nativeAd
        // No ad: the placeholder is hidden and onAdFailed fires. With local ads disabled, a static
        // placeholder is put back; otherwise the local promo fills the view.
        if (nativeAd == null) {
            (parentFrameLayoutNative as? TemplateView)?.hideShimmer() ?: showHideShimmer(false)
            listener?.onAdFailed()
            if (!enableAdsLocal)
            {
                (parentFrameLayoutNative as? TemplateView)?.showShimmer(false)?: showHideShimmer(true, false)
                return
            }
            showFailedAd(
                parentFrameLayoutNative!!.context,
                adView,
                parentFrameLayoutNative!!,
                isMediaView
            )
        } else {
            (parentFrameLayoutNative as? TemplateView)?.hideShimmer() ?: showHideShimmer(false)
            // Registers the asset views by id so that the SDK sees the same views this code fills
            // in.
            adView.mediaView = adView.findViewById(AdViewIds.ad_media)
            adView.headlineView = adView.findViewById(AdViewIds.ad_headline)
            adView.bodyView = adView.findViewById(AdViewIds.ad_body)
            adView.callToActionView = adView.findViewById(AdViewIds.ad_call_to_action)
            adView.iconView = adView.findViewById(AdViewIds.ad_app_icon)

            (adView.headlineView as TextView?)?.text = nativeAd.headline

            if (adView.mediaView != null) {
                if (isMediaView) {
                    adView.mediaView?.visibility = View.VISIBLE
                    val mediaContent = nativeAd.mediaContent
                    if (mediaContent != null) {
                        adView.mediaView?.setMediaContent(mediaContent)
                    }
                } else {
                    adView.mediaView?.visibility = View.GONE
                }
            }

            if (adView.bodyView != null) {
                // A missing body or call to action is made INVISIBLE and keeps its space, while a
                // missing icon is made GONE and collapses.
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
            }

            if (adView.callToActionView != null) {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd.callToAction
                }
            }

            if (adView.iconView != null) {
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
            }
            // Called after all asset views are assigned and filled, so the ad is bound to the
            // finished layout.
            adView.setNativeAd(nativeAd)

            // Only the first load replaces the host's children with adView; a reload already found
            // adView inside the host. A TemplateView host never has its children replaced.
            // onAdReady fires in both cases.
            if (!isLoadAgain) {
                if (parentFrameLayoutNative != null && parentFrameLayoutNative !is TemplateView) {
                    parentFrameLayoutNative?.let { frameLayout ->
                        frameLayout.removeAllViews()
                        frameLayout.addView(adView)
                        showHideShimmer(false)
                    }
                }
                listener?.onAdReady()
            } else {
                listener?.onAdReady()
            }

            // Track show event
            parentFrameLayoutNative?.let {
                // With no lifecycle owner the method returns here and no show is counted.
                val lc = it.findViewTreeLifecycleOwner()?.lifecycle
                val state = lc?.currentState ?: return
                AppLogger.log("check count show ads ${state.name} oldcount $showCount isshown ${parentFrameLayoutNative!!.isShown}")
                // isAtLeast(INITIALIZED) is false only in the DESTROYED state.
                if (state.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    // Logs only when nothing has been counted yet and the host is actually visible
                    // on screen, so a hidden host or a reload after the first count adds nothing
                    // here.
                    if (showCount == 0L && parentFrameLayoutNative!!.isShown && adModel != null && adModel.nativeAd != null) {
                        adModel.incrementShowCount()
                        incrementShowCount()
                        parentFrameLayoutNative?.context?.let { context ->
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("show_ad_native_admob_${parentFrameLayoutNative?.tag}", null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts an event and ignores it.
     */
    fun onNativeAdEvent(event: NativeAdEvent?) {}

    /**
     * Click tracking works only when the host is a CheckTouchableLayout. It logs once for each
     * detected click, with the slot's loadedId, and only while the host is VISIBLE; a click on a
     * hidden host returns before the reset call.
     */
    fun trackViewClick() {
        val container = parentFrameLayoutNative
        if (container is CheckTouchableLayout) {
            if (container.checkClicked()) {  // ← Gọi hàm checkClicked
                // Chỉ log khi click thật sự
                if (container.visibility != View.VISIBLE) return
                container.context?.let { context ->
                    AppLogger.log("checkViewClicked ${container.hashCode()}  ${container.tag}")
                    val bundle = Bundle().apply {
                        putString("id_ads", nativeAdModel?.loadedId)
                    }
                    FirebaseAnalytics.getInstance(context)
                            .logEvent("click_ad_native_admob_${container.tag}", bundle)
                }
                container.resetTouch() // ← Reset nếu cần cho lần sau
            }
        }


    }


    /**
     * Wraps back to 0 once the counter reaches Long.MAX_VALUE, which makes addViewToContainer's
     * first-show check pass again.
     */
    fun incrementShowCount() {
        showCount++
        if (showCount >= Long.MAX_VALUE) showCount = 0
        AppLogger.log("countShowViewAds ${parentFrameLayoutNative?.hashCode()} count$showCount")
    }

    /**
     * Destroys only the first NativeAdView found under the host; the host itself is left in place.
     */
    fun destroyAdView() {
        parentFrameLayoutNative?.let {
            val adView = findNativeAdView(it)
            adView?.destroy()
        }
    }


    /**
     * Searches depth-first in child order and returns the first match. A matching child is
     * returned without searching inside it, and a null group yields null.
     */
    fun findNativeAdView(viewGroup: ViewGroup?): NativeAdView? {
        viewGroup?.children?.forEach { childView ->
            when (childView) {
                is NativeAdView -> {
                    return childView
                }

                is ViewGroup -> {
                    // Đệ quy tìm trong con
                    findNativeAdView(childView)?.let { return it }
                }
            }
        }

        return null
    }

    /**
     * targetState is RESUMED only for ON_RESUME and DESTROYED only for ON_DESTROY, so only those
     * two events act. A resume counts a show only when an ad is loaded and the host is shown.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
            nativeAdModel?.nativeAd?.let {
                parentFrameLayoutNative?.let { frameLayout ->
                    if (!frameLayout.isShown) return
                    AppLogger.log("onStateChanged to resume ${frameLayout.hashCode()} ")
                    nativeAdModel?.incrementShowCount()
                    incrementShowCount()
                    frameLayout.context?.let { ctx ->
                        val b = Bundle().apply {
                            putString("id_ads", nativeAdModel?.loadedId)
                        }
                        FirebaseAnalytics.getInstance(ctx).logEvent(
                            "show_ad_native_admob_${
                                frameLayout.tag
                            }", b
                        )
                    }
                }
            }
        } else if (event.targetState == Lifecycle.State.DESTROYED) {
            // Needs a bound slot; without one, destroy leaves the ad view and the slot's container
            // list untouched.
            nativeAdModel?.let {
                // Remove from parent's containers
                parentFrameLayoutNative?.let { frameLayout ->
                    AppLogger.log("onStateChanged destroy ${frameLayout.hashCode()} autoRelease $autoRelease ")
                    if (autoRelease) {
                        releaseAdView()
                        it.removeContainers(idView)
                    }
                }
            }
        }
    }


    /**
     * Destroys the ad view and unregisters this observer so that no further lifecycle events reach
     * it. It does nothing unless both a slot and a host are set.
     */
    fun releaseAdView() {
        nativeAdModel?.let {
            parentFrameLayoutNative?.let { frame ->
                destroyAdView()
                frame.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
                AppLogger.log("releaseAdView ${frame.hashCode()}")
            }
        }
    }

    /**
     * The isEmpty guard keeps the first snapshot. Otherwise a later call would record the shimmer
     * drawables that showHideShimmer painted and restore them as if they were originals.
     */
    fun saveCurrentBgChildren(adView: NativeAdView?) {
        AppLogger.log("saveCurrentBgChildren")
        if (savedBackgrounds.isEmpty()) {
            adView?.findViewById<ConstraintLayout>(AdViewIds.layout_ads_native)?.let {
                it.children.forEach { child ->
                    savedBackgrounds.put(child.id, child.background)
                }
            }
        }
    }

    /**
     * Fills adView with a local promo instead of a network ad. Every clickable asset opens the
     * store for the config's id. With no config, only the placeholder is restored.
     */
    fun showFailedAd(
        context: Context,
        adView: NativeAdView,
        container: FrameLayout,
        isMediaView: Boolean,
    ) {
        // A null result skips all filling, and the final block then shows a static placeholder.
        var adModel: AdItem? = NativeAdManager.pickRandomConfig()
        AppLogger.log("setNativeAdmobFailed ${adModel?.title}")

        adModel?.let { config ->
            var packageNameApp = config.id
            adView.mediaView = adView.findViewById(AdViewIds.ad_media)
            adView.headlineView = adView.findViewById(AdViewIds.ad_headline)
            adView.bodyView = adView.findViewById(AdViewIds.ad_body)
            adView.callToActionView = adView.findViewById(AdViewIds.ad_call_to_action)
            adView.iconView = adView.findViewById(AdViewIds.ad_app_icon)

            // If the host's last child is a NativeAdView whose headline already has text, the
            // method returns early. That keeps the content already shown and also skips the host
            // replacement at the end.
            if (container.childCount > 0) {
                val view = container.getChildAt(container.childCount - 1)
                if (view is NativeAdView) {
                    view.headlineView = view.findViewById(AdViewIds.ad_headline)
                    if (!TextUtils.isEmpty((view.headlineView as TextView?)?.text)) return
                }
            }
            (adView.headlineView as TextView?)?.text = config.title

            // Media handling
            if (isMediaView) {
                adView.mediaView?.visibility = View.VISIBLE
                val imageView = ImageView(adView.context)
                try {
                    // getIdentifier looks up a drawable by the name held in config.cover and
                    // returns 0 when no drawable has that name.
                    val resourceId = context.resources.getIdentifier(
                        config.cover, "drawable", context.packageName
                    )
                    Glide
                        .with(context)
                        .load(resourceId)
                        .into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adView.mediaView?.let { media ->
                    media.removeAllViews()
                    media.addView(imageView)

                    // The media view, body, call to action and icon all open the same store
                    // target, so a tap anywhere on the promo behaves alike.
                    media.setOnClickListener {
                        AdsConfig.openStore(context, packageNameApp)
                    }
                }
            } else {
                adView.mediaView?.visibility = View.GONE
            }

            adView.bodyView?.let { body ->
                body.visibility = View.VISIBLE
                (body as TextView).text = config.description
                body.setOnClickListener {
                    AdsConfig.openStore(context, packageNameApp)
                }
            }

            adView.callToActionView?.let { cta ->
                cta.visibility = View.VISIBLE
                (cta as TextView).text = context.resources.getString(
                    AdStrings.install
                ).uppercase()
                cta.setOnClickListener {
                    AdsConfig.openStore(context, packageNameApp)
                }
            }

            adView.iconView?.let { icon ->
                icon.visibility = View.VISIBLE
                try {
                    // The icon is resolved the same way as the cover, by drawable name from
                    // config.icon.
                    val resourceId = context.resources.getIdentifier(
                        config.icon, "drawable", context.packageName
                    )

                    Glide.with(context)
                            .load(resourceId)
                            .into(
                                icon as ImageView
                            )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                icon.setOnClickListener {
                    AdsConfig.openStore(context, packageNameApp)
                }
            }

        }
        AppLogger.log("setNativeAdmobFailed End  ${container}")
        // A plain host gets adView as its only child and keeps a static placeholder only when no
        // config was found. A TemplateView host only gets its shimmer back in that case.
        parentFrameLayoutNative?.let { frame ->
            if (container !is TemplateView) {
                frame.removeAllViews()
                frame.addView(adView)
                if (adModel == null)
                    showHideShimmer(true, false)
                else
                    showHideShimmer(false)
            } else {
                if (adModel == null)
                    (frame as TemplateView).showShimmer(false)
            }
        }
    }

    fun setShimmerEnabled(enabled: Boolean) {
        shimmerEnabled = enabled
    }

    /**
     * Compares only constructor values. Because parentFrameLayoutNative is a var, reassigning it
     * changes both equality and the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdmobContainer) return false

        if (idView != other.idView) return false
        if (parentFrameLayoutNative != other.parentFrameLayoutNative) return false
        if (typeAdsNative != other.typeAdsNative) return false
        if (isMediaView != other.isMediaView) return false
        if (enableAdsLocal != other.enableAdsLocal) return false
        if (listener != other.listener) return false

        return true
    }

    /**
     * Combines the same fields as equals with the multiplier 31, counting a null host or listener
     * as 0 and each boolean as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = idView
        result = 31 * result + (parentFrameLayoutNative?.hashCode() ?: 0)
        result = 31 * result + typeAdsNative
        result = 31 * result + (if (isMediaView) 1 else 0)
        result = 31 * result + (if (enableAdsLocal) 1 else 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same constructor values that equals compares.
     */
    override fun toString(): String {
        return "NativeAdmobContainer(idView=$idView, parentFrameLayoutNative=$parentFrameLayoutNative, typeAdsNative=$typeAdsNative, isMediaView=$isMediaView, enableAdsLocal=$enableAdsLocal, listener=$listener)"
    }
}
