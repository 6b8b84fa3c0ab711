/*
 * FrameLayout holding one native ad. It inflates its own ad layout and, unless the remove-ads
 * preference is set, asks AdMob for a unified native ad while hidden; each constructor starts that
 * request through loadAd3. The loaded-ad callback destroys any ad already held, binds the new one
 * with bindAd and shows the view. The attach and detach callbacks toggle the detached flag, and
 * detaching destroys the held ad, so an ad delivered while the view is off the window is
 * discarded.
 */
package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import app.sms.ThemeManager;
import prefs.PreferenceStore;

public class NativeAdView extends FrameLayout {

    /**
     * Ad view from the inflated layout that bindAd fills and hands the ad to.
     */
    private UnifiedNativeAdView adView;

    /**
     * Ad being shown; destroyed when replaced or on detach, then null.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * True between detach and the next attach; the ad callback checks it.
     */
    private boolean detached;

    public NativeAdView(@NonNull Context context) {
        super(context);
        loadAd3();
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAd3();
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAd3();
    }

    private void loadAd3(){
        // Attached as children of this FrameLayout, so findViewById below and in bindAd searches
        // the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_native_ad, this, true);

        adView = findViewById(R.id.unifiedNativeAdView);

        // Defaults to false, so ads load unless removal was stored; when it is true the view keeps
        // its default visibility and no request is made.
        boolean removeAds = PreferenceStore.getInstance(AppController.getInstance()).getBoolean("key_remove_ads_app",
                false);
        if (!removeAds) {
            // Stay hidden until an ad has been loaded
            setVisibility(View.INVISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(getContext(), getResources().getString(R.string.admob_id_native));
            builder.forUnifiedNativeAd(ad -> {
                // A late ad for a detached view is destroyed and dropped.
                if (detached) {
                    ad.destroy();
                    return;
                }
                // If another ad arrives while one is held, the old one is destroyed before the
                // reference is replaced, so this view keeps at most one live ad.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                bindAd(ad, adView);
                setVisibility(View.VISIBLE);
            });

            // Any video in the ad starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // The overrides add nothing to the base listener, so a failed load leaves the view
            // invisible.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the flag on reattach lets a later-arriving ad be shown again; no new request is
        // made here.
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // The held ad is released on detach and the reference cleared; visibility is left as it
        // was.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    private void bindAd(UnifiedNativeAd ad, UnifiedNativeAdView adView){
        // Registers which children serve as headline, icon, body and action before the ad is
        // attached at the end.
        adView.setHeadlineView(findViewById(R.id.adAppName));
        adView.setIconView(findViewById(R.id.adAppIcon));
        adView.setBodyView(findViewById(R.id.adBody));
        adView.setCallToActionView(findViewById(R.id.adAction));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        TextView tvAppName = findViewById(R.id.adAppName);
        TextView tvBody = findViewById(R.id.adBody);
        // Headline and body text are recolored with the theme's title color on each bind.
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), new TextView[]{tvAppName, tvBody});

        // A missing icon, body or action hides its view as INVISIBLE rather than GONE, so the
        // layout keeps its size.
        if (ad.getIcon() != null) {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        } else {
            adView.getIconView().setVisibility(View.INVISIBLE);
        }

        if (ad.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        } else {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }

        if (ad.getCallToAction() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        } else {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }

        // Called last, once the asset views are registered and filled.
        adView.setNativeAd(ad);
    }
}
