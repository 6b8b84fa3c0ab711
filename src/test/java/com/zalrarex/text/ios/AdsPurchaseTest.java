package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.renmerel.trueads.admob.open.AppOpenAdAdmob;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.binding.BaseSwipeBackBinding;
import app.chats.ConversationsFragment;
import app.font.FontFragment;
import app.setting.SettingFragment;
import app.viewholder.AdViewHolder;
import app.purchase.SubscriptionFragment;
import prefs.PreferenceStore;

/** The app's ad and billing code on the stand-ins (no ad, unpaid unless a test sets a purchase). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsPurchaseTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.host();
        AppTestSupport.defaultAppWithPermissions();
        BillingClient.setTestPurchases(null);
    }

    @After
    public void tearDown() {
        BillingClient.setTestPurchases(null);
        AppTestSupport.finish();
    }

    /** Ads start with the app on the stand-ins; no app-open ad shows and the splash forwards to the list, ads on. */
    @Test
    public void adsInitAtStartShowNoAdAndTheAppGoesOn() {
        MainActivity main = AppTestSupport.start().get();
        assertTrue(answeredNoFill("AppOpenAdAdmob"));      // the splash asked the ad stand-in for an app-open ad
        assertFalse(AppOpenAdAdmob.Companion.getInstance(main.getApplication()).isShowingAds());
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(list(main).binding.imgRemoveAds).getVisibility());
        assertFalse(main.removeAds);
    }

    /**
     * The remove-ads screen from the list shows the stand-in's products; buying unpaid leaves the ads;
     * once the store holds the purchase (the test's own call), buying removes them.
     */
    @Test
    public void removeAdsScreenBuysThroughBilling() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        AppTestSupport.tap(list(main).binding.imgRemoveAds);
        AppTestSupport.idle();
        SubscriptionFragment screen = (SubscriptionFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SubscriptionFragment.class.getName());
        assertNotNull(screen);
        BaseSwipeBackBinding b = screen.binding;
        assertEquals(main.getString(R.string.month).replace("%s", ""), AppTestSupport.onScreen(b.textLabelA).getText().toString());
        assertEquals(main.getString(R.string.year).replace("%s", ""), AppTestSupport.onScreen(b.textLabelB).getText().toString());
        AppTestSupport.onScreen(b.imgRingtone);       // the close icon

        AppTestSupport.tap(b.textMessage);                 // yearly, preselected; nothing bought
        AppTestSupport.idle();
        assertFalse(PreferenceStore.getInstance(main).getBoolean("key_remove_ads_app", false));
        assertEquals(View.VISIBLE, list(main).binding.imgRemoveAds.getVisibility());

        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"remove_ads_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", "")));
        AppTestSupport.tap(b.textMessage);
        AppTestSupport.idle();
        assertTrue(PreferenceStore.getInstance(main).getBoolean("key_remove_ads_app", false));
        assertTrue(main.removeAds);
        assertEquals(View.GONE, list(main).binding.imgRemoveAds.getVisibility());
        assertEquals(View.GONE, list(main).binding.adsContainer.getVisibility());
    }

    /** With no ad loaded, the settings' ad row shows the app's own promo from ads_local.json; a tap opens its store page. */
    @Test
    public void settingsAdRowShowsLocalPromoThatOpensTheStore() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        AdViewHolder ad = (AdViewHolder) SettingsTest.holder(settings, "native_ad_id");
        AppTestSupport.idle();                        // the ad request answers "no fill"
        TextView body = ad.binding.templateView.getNativeAdView().findViewById(R.id.ad_body);
        assertEquals("iPhone-style messages, themes and bubbles for your texts.", AppTestSupport.onScreen(body).getText().toString());
        AppTestSupport.tap(body);
        Intent store = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalrarex.text.ios", store.getDataString());
    }

    /** A settings row behind an interstitial; with no ad to show, its screen opens at once. */
    @Test
    public void interstitialWithNoAdOpensTheScreenAtOnce() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        AppTestSupport.tap(SettingsTest.row(settings, "font_id").itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answeredNoFill("InterstitialAdAdmob"));  // the row asked the ad stand-in for an interstitial
        assertNotNull(SettingsTest.shown(settings.requireActivity(), FontFragment.class));
        assertNull(shadowOf(settings.requireActivity()).getNextStartedActivity());
    }

    /** The app's ad code logged the stand-in's "no fill" answer to a load it asked for. */
    private static boolean answeredNoFill(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith("onAdFailedToLoad"));
    }

    private static ConversationsFragment list(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(ConversationsFragment.class.getName());
        assertNotNull(f);
        return (ConversationsFragment) f;
    }
}
