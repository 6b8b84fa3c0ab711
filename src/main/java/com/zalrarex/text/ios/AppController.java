package com.zalrarex.text.ios;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orhanobut.hawk.Hawk;
import com.renmerel.trueads.admob.ControlAds;
import com.renmerel.trueads.admob.open.AppOpenAdAdmob;
import com.zalrarex.text.ios.ui.main_os13.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.sms.SmsThreadManager;
import app.sound.AudioPlayer;
import bubble.GalleryImage;
import me.leolin.shortcutbadger.ShortcutBadger;
import prefs.PreferenceStore;

/**
 * The application: holds the one SmsThreadManager, the app-wide flags and shared lists, and starts
 * the ads on the splash screen.
 */
public class AppController extends Application {

    private static AppController instance;

    public static SmsThreadManager dataManager;

    /** MainActivity is between onResume and onPause. */
    public static boolean isForeground;
    /** At least one activity of the app exists. */
    public static boolean isAppRunning;
    public static boolean unlockHandled;
    public static boolean lockPending;
    public static boolean isEditingContact;
    /** While set, MessageObserver does not post its change event. */
    public static boolean messageObserverPaused;

    /** Gallery images, loaded once and shared by the screens. */
    public static ArrayList<GalleryImage> imageItems;

    public static final TextFormatter textFormatter = new TextFormatter();
    public static ColorListener colorListener;
    public static final MutableLiveData<Object> colorEvent = new MutableLiveData<>();
    public static final MutableLiveData<Object> fontColor = new MutableLiveData<>();

    public final AudioPlayer soundPlayer = new AudioPlayer();
    public final UnreadCountUpdater unreadCountUpdater = new UnreadCountUpdater();
    public final AppStarter appStarter = new AppStarter();

    private int activityCount;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        registerActivityLifecycleCallbacks(new ActivityCounter());
    }

    /** Makes sure the data manager exists before the first screen asks for it. */
    public void init() {
        initDataManager(this);
    }

    public static void initDataManager(Context context) {
        if (dataManager == null) {
            dataManager = new SmsThreadManager();
        }
    }

    public SmsThreadManager getSmsThreadManager() {
        initDataManager(this);
        return dataManager;
    }

    /** ISO 3166 code of the SIM's country, else of the network, else of the default locale. */
    public String getCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String code = null;
        if (telephonyManager != null) {
            code = telephonyManager.getSimCountryIso();
            if (code == null || code.isEmpty()) {
                code = telephonyManager.getNetworkCountryIso();
            }
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        return code.toUpperCase(Locale.ROOT);
    }

    /** Starts the app again from the splash screen in a new task and closes the activity. */
    public static void restart(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** With ads removed, ad caches are no longer reloaded when the app resumes. */
    public void onAdsRemoved() {
        ControlAds.INSTANCE.initAds(this, null, false);
    }

    /** Returning from the purchase screen shows no app-open ad. */
    public void onPurchaseScreenShown() {
        AppOpenAdAdmob.Companion.getInstance(this).setShowAdsBack(false);
    }

    public interface ColorListener {
        void onColorSelected(int position);
    }

    /** Text shown for an attached file: its name without the folders. */
    public static class TextFormatter {
        public String format(Context context, String path) {
            return new File(path).getName();
        }
    }

    /** Puts the stored unread count on the launcher badge. */
    public static class UnreadCountUpdater {
        public void update(Context context) {
            ShortcutBadger.applyCount(context, PreferenceStore.getInstance(context).getInt("count_not_read", 0));
        }
    }

    /** Starts the ads once per process. */
    public class AppStarter {
        private boolean started;

        public void start() {
            if (started) return;
            started = true;
            // the app-open and interstitial ids from resources, as the native ids are kept
            ControlAds.INSTANCE.setAdUnitIds(AppController.this, getResources().getStringArray(R.array.admob_open_id),
                    getResources().getStringArray(R.array.admob_interstitial_id), null, null);
            ControlAds.INSTANCE.initAds(AppController.this, null, true);
        }
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            activityCount++;
            isAppRunning = true;
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityCount--;
            isAppRunning = activityCount > 0;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
