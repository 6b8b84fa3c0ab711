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
import androidx.recyclerview.widget.RecyclerView;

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

import app.binding.BaseSwipeBackBinding;
import app.chats.ConversationsFragment;
import app.font.FontFragment;
import app.setting.SettingFragment;
import app.viewholder.AdViewHolder;
import app.purchase.SubscriptionFragment;
import prefs.PreferenceStore;

/** Issue 13: the app's ad and billing code on the stand-ins (no ad, unpaid unless a test sets a purchase). */
@RunWith(RobolectricTestRunner.class)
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

    /** Job 1: ads start with the app on the stand-ins; no app-open ad shows and the splash forwards to the list, ads on. */
    @Test
    public void adsInitAtStartShowNoAdAndTheAppGoesOn() {
        MainActivity main = AppTestSupport.start().get();
        assertFalse(AppOpenAdAdmob.Companion.getInstance(main.getApplication()).isShowingAds());
        assertEquals(View.VISIBLE, list(main).binding.imgRemoveAds.getVisibility());
        assertFalse(main.removeAds);
    }

    /**
     * Job 4: the remove-ads screen from the list shows the stand-in's products; buying unpaid leaves the ads;
     * once the store holds the purchase (the test's own call), buying removes them.
     */
    @Test
    public void removeAdsScreenBuysThroughBilling() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        list(main).binding.imgRemoveAds.performClick();
        AppTestSupport.idle();
        SubscriptionFragment screen = (SubscriptionFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SubscriptionFragment.class.getName());
        assertNotNull(screen);
        BaseSwipeBackBinding b = screen.binding;
        assertEquals(main.getString(R.string.month).replace("%s", ""), b.textLabelA.getText().toString());
        assertEquals(main.getString(R.string.year).replace("%s", ""), b.textLabelB.getText().toString());

        b.textMessage.performClick();                 // yearly, preselected; nothing bought
        AppTestSupport.idle();
        assertFalse(PreferenceStore.getInstance(main).getBoolean("key_remove_ads_app", false));
        assertEquals(View.VISIBLE, list(main).binding.imgRemoveAds.getVisibility());

        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"remove_ads_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", "")));
        b.textMessage.performClick();
        AppTestSupport.idle();
        assertTrue(PreferenceStore.getInstance(main).getBoolean("key_remove_ads_app", false));
        assertTrue(main.removeAds);
        assertEquals(View.GONE, list(main).binding.imgRemoveAds.getVisibility());
        assertEquals(View.GONE, list(main).binding.adsContainer.getVisibility());
    }

    /** Job 2: with no ad loaded, the settings' ad row shows the app's own promo from ads_local.json; a tap opens its store page. */
    @Test
    public void settingsAdRowShowsLocalPromoThatOpensTheStore() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        RecyclerView rows = settings.binding.settingsRecycler;
        int position = SettingsTest.ids(settings).indexOf("native_ad_id");
        SettingsTest.layout(rows);
        rows.scrollToPosition(position);
        SettingsTest.layout(rows);
        AdViewHolder ad = (AdViewHolder) rows.findViewHolderForAdapterPosition(position);
        AppTestSupport.idle();                        // the ad request answers "no fill"
        TextView body = ad.binding.templateView.getNativeAdView().findViewById(R.id.ad_body);
        assertEquals("iPhone-style messages, themes and bubbles for your texts.", body.getText().toString());
        body.performClick();
        Intent store = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalrarex.text.ios", store.getDataString());
    }

    /** Job 3: a settings row behind an interstitial; with no ad to show, its screen opens at once. */
    @Test
    public void interstitialWithNoAdOpensTheScreenAtOnce() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        SettingsTest.row(settings, "font_id").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SettingsTest.shown(settings.requireActivity(), FontFragment.class));
        assertNull(shadowOf(settings.requireActivity()).getNextStartedActivity());
    }

    private static ConversationsFragment list(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(ConversationsFragment.class.getName());
        assertNotNull(f);
        return (ConversationsFragment) f;
    }
}
