// Stand-in for the native-templates view TemplateView (com.google.android.ads.nativetemplates): a plain frame holding the template layout with its NativeAdView and shimmer placeholder.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

open class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckTouchableLayout(context, attrs, defStyleAttr) {

    var typeAds: Int = 1
    var enableAdsLocal: Boolean = true
    var shimmerAnimation: Boolean = true
    var autoRelease: Boolean = true

    var nativeAdView: NativeAdView? = null
        private set

    init {
        // Always inflates the small layout, since typeAds is still 1 here, while Google's
        // TemplateView picks the layout from the gnt_template_type XML attribute.
        LayoutInflater.from(context).inflate(Utils.getLayoutIdFromType(typeAds), this, true)
        nativeAdView = findNativeAdView(this)
    }

    private fun findNativeAdView(group: ViewGroup): NativeAdView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is NativeAdView) return child
            if (child is ViewGroup) findNativeAdView(child)?.let { return it }
        }
        return null
    }

    private fun shimmer(): ShimmerFrameLayout? = findViewById(R.id.shimmer_view_container)

    fun showShimmer(animate: Boolean = true) {
        shimmer()?.showShimmer(animate && shimmerAnimation)
    }

    fun hideShimmer() {
        shimmer()?.hideShimmer()
    }
}
