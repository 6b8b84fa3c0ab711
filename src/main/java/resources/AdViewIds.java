/*
 * Copies the view ids of the native ad layouts into constants that other code reads from one
 * place.
 */
package resources;

import com.zalrarex.text.ios.R;

/**
 * Ids of the views in the native ad template layouts.
 */
public final class AdViewIds {
    /**
     * Each constant holds the generated R.id value of the same name.
     */
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int layout_ads_native = R.id.layout_ads_native;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_app_icon = R.id.ad_app_icon;

    private AdViewIds() {
    }
}
