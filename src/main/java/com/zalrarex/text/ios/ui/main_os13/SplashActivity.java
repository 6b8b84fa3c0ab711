/*
 * Shows the splash screen, initializes the app and forwards to MainActivity, copying over the
 * thread id and notification extras. If the AdmobPrefs flag (set after a dismissed ad) is still
 * false, ads are not removed and the network is connected, it shows an app-open ad and navigates
 * only after the ad is dismissed, fails or is not shown. Otherwise it navigates directly.
 * Navigation waits until the activity is at least started, using needsNavigation and onResume, and
 * onDestroy cancels any pending navigation.
 */
package com.zalrarex.text.ios.ui.main_os13;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.renmerel.trueads.admob.open.AppOpenAdAdmob;

import app.admob.AdmobPrefs;
import app.ads.InterstitialAdManager;
import app.ads.nativead.NativeAdManager;
import app.contacts3.NetworkUtils;
import app.contacts3.ScreenUtils;

import prefs.PreferenceStore;

import listener.AdEventListener;

public class SplashActivity extends AppCompatActivity {
    /**
     * Construction time; postNavigation uses it to size the splash delay.
     */
    private long startTime;
    private boolean needsNavigation;
    private Handler handler;
    private Runnable navigateRunnable;
    boolean removeAds = false;

    /**
     * The no-argument Handler binds to the constructing thread's looper.
     */
    public SplashActivity() {
        this.startTime = System.currentTimeMillis();
        this.handler = new Handler();
        this.navigateRunnable = SplashActivity.this::navigateToMain;
    }


    /**
     * Turns off the back-navigation app-open ad; back is ignored while an ad is on screen.
     */
    @Override
    public void onBackPressed() {
        AppOpenAdAdmob.Companion companion = AppOpenAdAdmob.Companion;
        companion.getInstance(getApplication()).setShowAdsBack(false);
        if (!companion.getInstance(getApplication()).isShowingAds()) super.onBackPressed();
    }

    /**
     * If the activity is not yet started, navigation is deferred to onResume through
     * needsNavigation.
     */
    private void checkLifecycleAndNavigate() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            postNavigation();
        } else {
            needsNavigation = true;
        }
    }

    /**
     * For example, 400 ms elapsed gives a 400 ms wait and 1600 ms elapsed gives 200 ms; Math.abs
     * keeps the delay non-negative if the clock goes back.
     */
    private void postNavigation() {
        long elapsed = Math.abs(System.currentTimeMillis() - startTime);
        long delay = elapsed >= 1500 ? 200 : elapsed;
        handler.postDelayed(navigateRunnable, delay);
    }

    /**
     * Extras default to 0 and true when absent. The splash finishes so back does not return to it.
     */
    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getIntent() != null) {
            long threadId = getIntent().getLongExtra("KEY_THREAD_ID", 0);
            boolean fromNotification = getIntent().getBooleanExtra("KEY_FROM_NOTIFICATION", true);
            intent.putExtra("KEY_THREAD_ID", threadId);
            intent.putExtra("KEY_FROM_NOTIFICATION", fromNotification);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ScreenUtils.with(this).setFullScreen(true).setLightStatusBar(false).apply();
        AppController.getInstance().init();
        removeAds = PreferenceStore.getInstance(this).getBoolean("key_remove_ads_app", false);
        AppController.getInstance().appStarter.start();
        // Skips the ad when the ad flag is already set or ads are removed.
        if (AdmobPrefs.getInstance().isShowAdmob(this) || removeAds) {
            postNavigation();
        } else {
            if (NetworkUtils.isConnected(this)) {
                AppOpenAdAdmob.Companion.getInstance(getApplication()).loadAndShowAd(
                        this,
                        true, new AdEventListener() {
                            @Override
                            public void onAdLoaded() {}
                            @Override
                            public void onAdDismissed() {
                                AdmobPrefs.getInstance().setShowAdmob(SplashActivity.this, true);
                                onAdFinished(SplashActivity.this);
                            }
                            @Override
                            public void onAdFailedToLoad() {
                                onAdFinished(SplashActivity.this);
                            }
                            @Override
                            public void onAdNotShown() {
                                onAdFinished(SplashActivity.this);
                            }
                            @Override
                            public void onAdClicked() {}
                        }
                );
            } else {
                postNavigation();
            }
        }
        // Runs whichever branch was taken above.
        loadSplashAds();
    }

    static void onAdFinished(SplashActivity activity) {
        activity.checkLifecycleAndNavigate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsNavigation) {
            needsNavigation = false;
            postNavigation();
        }
    }

    /**
     * Cancels any posted navigation so a destroyed splash does not start MainActivity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }

    /**
     * Registers only two native ad keys here, without the contact one used by MainActivity.
     */
    public void loadSplashAds() {
        if (!removeAds) {
            NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
            nativeAdManager.observeRemoteAds(this, getResources().getResourceEntryName(R.array.admob_native_id));
            nativeAdManager.observeRemoteAds(this, getResources().getResourceEntryName(R.array.admob_native_id_setting));
            InterstitialAdManager.INSTANCE.observeConnectivity(getApplicationContext(), this);
        }
    }
}
