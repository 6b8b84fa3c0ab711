package app.ads.nativead

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.TemplateView

/**
 * Facade để hiển thị native ad trong một TemplateView.
 */
object NativeAdFacade {

    /**
     * Hiển thị native ad trong TemplateView.
     *
     * @param activity       AppCompatActivity context
     * @param idAdmobNative  tên mảng ID quảng cáo trong resources
     * @param templateView   TemplateView chứa quảng cáo
     * @param listener       Callback của quảng cáo
     */
    fun showNativeAd(
        activity: AppCompatActivity,
        idAdmobNative: String,
        templateView: TemplateView,
        listener: NativeAdListener
    ) {
        // Always passes false for isCustomOrRollback; call NativeAdManager.showNativeAd directly
        // to get the custom or rollback layout.
        NativeAdManager.showNativeAdDefault(
            activity,
            idAdmobNative,
            templateView,
            listener
        )
    }

}
