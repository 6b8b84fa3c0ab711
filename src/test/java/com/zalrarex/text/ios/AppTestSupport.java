package com.zalrarex.text.ios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.util.Base64;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.android.providers.telephony.TelephonyProviderStandIn;
import com.google.android.gms.fonts.FontsProviderStandIn;
import com.renmerel.trueads.admob.open.AppOpenAdAdmob;
import app.ads2.AdsConfig;
import app.ads.nativead.NativeAdManager;
import com.zalrarex.text.ios.data.local.dbversion1.room.Phase6Database;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.main_os13.SplashActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephony;

/** The host as the app meets it on a phone: the SMS/MMS provider, the SMS role, permissions. */
public final class AppTestSupport {
    private AppTestSupport() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Registers the provider stand-ins and runs background work in line, so a test reads its end
     * state. The app-open ad and database singletons hold the Application they were made with,
     * and the native ad slots the first Context and the earlier tests' ad views: each test has a
     * new Application, so they are made anew.
     */
    public static void host() {
        forget(AppOpenAdAdmob.class, "INSTANCE");
        forget(Phase6Database.class, "instance");
        forget(NativeAdManager.class, "contextRef");
        NativeAdManager.INSTANCE.getAds().clear();
        TelephonyProviderStandIn.reset();
        for (String authority : new String[]{"sms", "mms", "mms-sms"}) {
            Robolectric.buildContentProvider(TelephonyProviderStandIn.class).create(authority);
        }
        ContactsProviderStandIn.reset();
        Robolectric.buildContentProvider(ContactsProviderStandIn.class).create(ContactsContract.AUTHORITY);
        fontProvider();
        shadowOf(app().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        // the SmsManager instance outlives a test in Robolectric's sandbox: each test starts with nothing sent
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        shadowOf(SmsManager.getDefault()).clearLastSentMultimediaMessageParams();
    }

    /**
     * The Google Play services font provider as a phone has it: its package (com.google.android.gms),
     * signed with the certificate the app's font request names, serving the authority.
     */
    private static void fontProvider() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = FontsProviderStandIn.AUTHORITY;
        provider.packageName = FontsProviderStandIn.PACKAGE;
        provider.name = FontsProviderStandIn.class.getName();
        PackageInfo gms = new PackageInfo();
        gms.packageName = FontsProviderStandIn.PACKAGE;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = FontsProviderStandIn.PACKAGE;
        provider.applicationInfo = gms.applicationInfo;
        gms.providers = new ProviderInfo[]{provider};
        String cert = app().getResources().getStringArray(R.array.com_google_android_gms_fonts_certs_placeholder)[0];
        gms.signatures = new Signature[]{new Signature(Base64.decode(cert, Base64.DEFAULT))};
        shadowOf(app().getPackageManager()).installPackage(gms);
        Robolectric.buildContentProvider(FontsProviderStandIn.class).create(provider);
    }

    /**
     * The device's SMS service, which Robolectric lacks: its SmsManager records what is sent, and
     * this gives it the subscription the service would report.
     */
    @Implements(SmsManager.class)
    public static class SmsService extends ShadowSmsManager {
        @Implementation
        protected int getSubscriptionId() {
            return SubscriptionManager.getDefaultSmsSubscriptionId();
        }
    }

    private static void forget(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field instance = owner.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user has made this app the default SMS app and granted every permission it asks for. */
    public static void defaultAppWithPermissions() throws Exception {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app().getPackageName());
        shadowOf(app().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app()).grantPermissions(info.requestedPermissions);
    }

    /** An SMS in the provider, as the host stores a received (type 1) or sent (type 2) one. */
    public static Uri sms(String address, String body, int type, boolean read, long date) {
        ContentValues v = new ContentValues();
        v.put("address", address);
        v.put("body", body);
        v.put("type", type);
        v.put("read", read ? 1 : 0);
        v.put("date", date);
        return app().getContentResolver().insert(Uri.parse("content://sms"), v);
    }

    /** Taps a view as a user can: it fails unless the view is on screen (see {@link #onScreen}). */
    public static void tap(View view) {
        onScreen(view).performClick();
    }

    /**
     * After a layout pass, fails unless the view is shown, has a size and lies inside its window,
     * as a user at 360x640 dp sees it; returns the view.
     */
    public static <V extends View> V onScreen(V view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        Rect rect = new Rect();
        boolean seen = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(rect) && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(rect);
        if (!seen) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " is not on screen: shown " + view.isShown() + ", " + view.getWidth() + "x"
                    + view.getHeight() + ", visible " + rect.toShortString() + " in a " + root.getWidth() + "x" + root.getHeight() + " window");
        }
        return view;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Keeps an activity to be destroyed when the test ends, as the system ends a task. */
    public static <T extends ActivityController<?>> T track(T controller) {
        started.add(controller);
        return controller;
    }

    /** The controller that started this activity, to rebuild it as a turned phone does. */
    public static ActivityController<?> controllerOf(android.app.Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) return controller;
        }
        throw new AssertionError("not started by the test");
    }

    /** Destroys the test's activities, so no window of theirs draws into the next test. */
    public static void finish() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        started.clear();
    }

    /** Launches SplashActivity as the launcher does and follows it to MainActivity. */
    public static ActivityController<MainActivity> start(Intent launch) {
        ActivityController<SplashActivity> splash = track(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) {
            // An app-open ad load still under way: the splash forwards when its timeout ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsConfig.INSTANCE.getOpenAdTimeout() + 1000));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("SplashActivity did not forward");
        ActivityController<MainActivity> main = track(Robolectric.buildActivity(MainActivity.class, next).setup());
        idle();
        return main;
    }

    public static ActivityController<MainActivity> start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }
}
