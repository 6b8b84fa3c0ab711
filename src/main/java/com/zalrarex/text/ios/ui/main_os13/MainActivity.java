/*
 * Hosts the main messaging screen. On start it may cover the UI with a password lock view, then
 * shows either a reply screen or the conversation list, based on the thread id and notification
 * flag taken from the launching intent. Each resume checks SMS permissions, default-SMS-app status
 * and notification settings, and shows a policy layout, requests permissions or requests the SMS
 * role as needed. Once permissions are held it registers a contacts content observer and starts
 * syncing through MainViewModel. Billing callbacks update removeAds, persist it under
 * "key_remove_ads_app" and post MessageState events on EventBus, which also delivers events to
 * onEvent here. Request codes 124 (runtime permissions), 125 (SMS role) and 126 (notification
 * permission) pair each request with its result.
 */
package com.zalrarex.text.ios.ui.main_os13;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;


import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ThemeModelOS13;
import com.zalrarex.text.ios.ui.base.BaseActivity;
import com.zalrarex.text.ios.ui.main_os13.layout.LayoutPolicy;
import com.renmerel.trueads.admob.open.AppOpenAdAdmob;
import com.renmerel.trueads.fcm.TrueFirebaseMessageService;

import app.ads.InterstitialAdManager;
import billing.BillingManager;
import app.binding.LockScreenBinding;
import app.chats.ConversationsFragment;
import app.data.ContactHelper;
import app.dialog.NotificationPermissionDialog;
import app.event.MessageState;
import app.messaging.FcmNotifier;
import ads.ironsource.InterstitialManager;
import app.model.MessageThreadItem;
import monitor.ScreenMonitor;
import app.ads.nativead.NativeAdManager;
import app.notify.NotificationHelper;
import app.observer.MessageObserver;
import permission.PermissionUtils;
import prefs.PreferenceStore;
import app.message.ReplyMessageFragment;
import app.ads2.AdsStarter;
import app.sms.ThemeManager;
import utils.AppUtils;
import app.contacts3.ConfirmDialog;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewUtils;
import theme.ThemeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as theme view, layout-policy callback and billing listener, so MainViewModel, LayoutPolicy
 * and BillingManager report back through the overridden methods below.
 */
public class MainActivity extends BaseActivity<LockScreenBinding> implements ThemeView, LayoutPolicy.LayoutPolicyCallback, BillingManager.BillingListener {
    /**
     * Set only when the app already holds the SMS role but lacks permissions, so that a later full
     * grant with code 124 also calls onReadyToUse.
     */
    private boolean smsRoleRequested = false;
    private boolean fromNotification;
    private BillingManager billingManager;
    private LayoutPolicy layoutPolicy;
    private MainViewModel viewModel;
    private ThemeModelOS13 theme;
    /**
     * Public static flag read in onStart: when true, one onStart skips the lock check and the flag
     * is cleared.
     */
    public static boolean skipNextStart;
    private NotificationPermissionDialog permissionDialog;
    /**
     * Cleared by the notification dialog's callback, after which showNotificationDialog does
     * nothing for the rest of this instance.
     */
    private boolean notificationCheckEnabled = true;
    /**
     * Zero means no specific thread; set from the launch intent extra or later from threadIdLive.
     */
    private long threadId;
    /**
     * Read from "key_lock_app" in onStart; while true, applyTheme does not show the main fragment
     * and hideLockViews does it after unlocking.
     */
    public static boolean lockEnabled;
    /**
     * Static, so a pause started by one instance affects touch dispatch in every instance.
     */
    public static boolean touchEnabled = true;
    /**
     * Keeps the conversation list from being added twice; saved and restored with the instance
     * state.
     */
    private boolean addHomeFragment = false;
    private final Handler handler = new Handler();
    /**
     * Kept as one instance so removeCallbacks can cancel a pending re-enable before a new one is
     * posted.
     */
    private final Runnable enableTouchRunnable = MainActivity::enableTouchEvents;
    private MessageObserver contentObserver;
    public boolean removeAds = false;
    /**
     * Becomes true once initView has consumed the launch intent's extras; saved under "IS_FIST" so
     * a recreated activity does not read them again.
     */
    private boolean isFirstRun = false;
    private ScreenMonitor screenMonitor;
    /**
     * Latest product details received in onProductsUpdated.
     */
    private final List<ProductDetails> products = new ArrayList<>();
    /**
     * Creates and connects the billing manager only once, with this activity as listener; later
     * calls do nothing.
     */
    private void initBillingManager() {
        if (billingManager == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());
            billingManager = new BillingManager(prefs);
            billingManager.connect(this, this);
        }
    }
    /**
     * Screen monitor listener; wraps the reported code in a MessageState of kind 29.
     */
    private static void postThemeEvent(int code) {
        EventBus.getDefault().post(new MessageState(29, code));
    }
    /**
     * Each received Firebase message is turned into a notification by handleRemoteMessage; a
     * failure while subscribing is only printed.
     */
    private void initFirebaseMessaging() {
        try {
            TrueFirebaseMessageService.MessageHub.Companion.getInstance().getMessages().observe(this,
                    remoteMessage -> handleRemoteMessage(remoteMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs after unlocking: hides the lock overlay, then shows the main content.
     */
    private void hideLockViews() {
        binding.lockView.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.GONE);
        showMainFragment();
    }
    /**
     * Returns early when the activity is being recreated from saved state. With a thread id and
     * fromNotification false it shows the reply screen for that thread; with fromNotification true
     * it opens the conversation list with that item; with id 0 it opens the list with no item.
     */
    public void showMainFragment() {
        if (savedInstanceState != null) return;
        if (threadId != 0) {
            MessageThreadItem item = ContactHelper.getContactById(threadId);
            if (!fromNotification) {
                replaceFragmentAnimated(ReplyMessageFragment.newInstance(item), "TAG_FRAGMENT_REPLY_MESSAGE");
            } else {
                showThreadFragment(item);
            }
        } else {
            showThreadFragment(null);
        }
    }
    /**
     * Waits 500 ms after the lock reports success before removing the lock views.
     */
    private void scheduleHideViews() {
        new Handler().postDelayed(this::hideLockViews, 500);
    }
    /**
     * Needs API 24 for areNotificationsEnabled. The dialog is shown only when permissions are
     * held, the app is the default SMS app and notifications are off; otherwise any open dialog is
     * dismissed. The dialog is built once and reused.
     */
    private void showNotificationDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationCheckEnabled) {
            NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (PermissionUtils.hasPermissions(this) && ConfirmDialog.isDefaultSmsApp(this) && !manager.areNotificationsEnabled()) {
                if (permissionDialog == null) {
                    permissionDialog = new NotificationPermissionDialog(
                            this,
                            this::disableNotificationCheck);
                }
                if (!permissionDialog.isShowing()) permissionDialog.show();
            } else {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }
        }
    }
    private void disableNotificationCheck() {
        notificationCheckEnabled = false;
    }
    private static void enableTouchEvents() {
        touchEnabled = true;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSendToIntent(intent);
    }
    /**
     * Adds the conversation list without a back stack entry, only the first time for this
     * activity.
     */
    private void showThreadFragment(MessageThreadItem item) {
        hideKeyboard();
        if (!addHomeFragment) {
            showOrAddFragmentWithoutBackStack(ConversationsFragment.newInstance(item), ConversationsFragment.class.getName());
            addHomeFragment = true;
        }
    }
    /**
     * Does nothing when this package is already the default SMS app. On Android 10+, with the role
     * available: if the role is held but permissions are missing it requests them (124), and if it
     * is not held it launches the role request (125). Older versions use ACTION_CHANGE_DEFAULT
     * with code 125. Failures to launch are printed and ignored.
     */
    public void requestSmsRole(Activity activity) {
        String packageName = activity.getPackageName();
        String defaultPackage = Telephony.Sms.getDefaultSmsPackage(activity);
        if (!packageName.equals(defaultPackage)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = activity.getSystemService(RoleManager.class);
                if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                    if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                        if (!PermissionUtils.hasPermissions(activity)) {
                            smsRoleRequested = true;
                            ActivityCompat.requestPermissions(this, viewModel.getRequiredPermissions().toArray(new String[0]), 124);
                        }
                    } else {
                        try {
                            Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
                            activity.startActivityForResult(intent, 125);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName);
                    activity.startActivityForResult(intent, 125);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    protected void onResume() {
        // Layout and permission state is checked before super.onResume, on every resume.
        checkPermissionsAndLayout();
        super.onResume();
        InterstitialManager.INSTANCE.onResume(this);
        showNotificationDialog();
        // Global foreground flag, set here and cleared in onPause.
        AppController.isForeground = true;
        if (screenMonitor != null) screenMonitor.resume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        AppController.isForeground = false;
        InterstitialManager.INSTANCE.onPause(this);
        if (screenMonitor != null) screenMonitor.pause();
    }
    private static void openSettingsFromSnackbar(Context context, Snackbar snackbar, View v) {
        AppUtils.openSettings(context);
        snackbar.dismiss();
    }
    /**
     * For code 125 the result code is not checked: messages are imported when
     * "KEY_CHECK_OLD_VERSION" is set, then the policy layout re-reads its state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 125) {
            PreferenceStore prefs = PreferenceStore.getInstance(this);
            if (prefs.getBoolean("KEY_CHECK_OLD_VERSION", false)) {
                viewModel.importMessages(this);
            }
            if (layoutPolicy != null) layoutPolicy.refreshState();
        }
    }
    /**
     * Skipped once ads are removed. The native ad keys passed are the resource entry names of the
     * arrays, not their contents.
     */
    private void loadAds() {
        if (!removeAds) {
            NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
            nativeAdManager.observeRemoteAds(this, getResources().getResourceEntryName(R.array.admob_native_id));
            nativeAdManager.observeRemoteAds(this, getResources().getResourceEntryName(R.array.admob_native_id_setting));
            nativeAdManager.observeRemoteAds(this, getResources().getResourceEntryName(R.array.admob_native_id_contact));
            InterstitialAdManager.INSTANCE.observeConnectivity(getApplicationContext(), this);
            AppOpenAdAdmob.Companion.getInstance(getApplication()).loadAdsForEvent(this);
        }
    }
    /**
     * With no product or a billing client that is not ready, it shows an error toast and queries
     * the products again; otherwise it launches a one-time "inapp" purchase.
     */
    public void purchaseProduct(ProductDetails product) {
        if (product == null || !billingManager.isReady()) {
            Toast.makeText(this, getString(R.string.billing_error_connection), Toast.LENGTH_SHORT).show();
            billingManager.queryProducts();
        } else {
            billingManager.launchPurchase(this, "inapp", product, "");
        }
    }
    public MainViewModel getPresenter() {
        return viewModel;
    }
    /**
     * For example pauseTouchEvents(300) drops touches for 300 ms; calling it again cancels the
     * pending re-enable and restarts the timer.
     */
    public void pauseTouchEvents(int durationMillis) {
        touchEnabled = false;
        handler.removeCallbacks(enableTouchRunnable);
        handler.postDelayed(enableTouchRunnable, durationMillis);
    }
    // Touches are consumed without being dispatched while touch events are paused.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return !touchEnabled || super.dispatchTouchEvent(event);
    }
    public void setDarkBackground() {
        binding.relativeLayout.setBackgroundColor(Color.parseColor("#222222"));
    }
    @Override
    public void requestDefaultApp() {
        requestSmsRole(this);
    }
    @Override
    public void onPermissionsGranted() {
        showPermissionSnackBar(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void initPresenter() {
        // The view model is created only once, but attachView runs on every call.
        if (viewModel == null) viewModel = new MainViewModel(AppController.getInstance().getSmsThreadManager());
        ViewUtils.setupTheme(getTheme(), this);
        viewModel.attachView(this);
    }
    /**
     * With permissions held it runs the same setup as a full grant; otherwise it requests them
     * with code 124.
     */
    @Override
    public void showPermissionPrompt() {
        if (PermissionUtils.hasPermissions(this)) {
            try {
                contentObserver = new MessageObserver();
                getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setupContactObserver();
            viewModel.initializeAppAsync(this);
        } else {
            ActivityCompat.requestPermissions(this, viewModel.getRequiredPermissions().toArray(new String[0]), 124);
        }
    }
    /**
     * Only code 124 is handled here, so results for 126 are ignored. An empty results array leaves
     * allGranted true, because the loop does not run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 124) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                try {
                    contentObserver = new MessageObserver();
                    getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setupContactObserver();
                viewModel.initializeAppAsync(this);
                // Only after an earlier role-held permission request does a grant restart the app.
                if (smsRoleRequested) onReadyToUse();
            } else {
                // Any denied permission sends the user to the view model's permission dialog.
                viewModel.showPermissionDialog(this);
            }
        }
    }
    /**
     * Clears view model data. Unless the old-version flag is set, it shows the progress bar and
     * syncs all messages; refresh hides the bar again. The notification channel is created in
     * either case.
     */
    public void setupContactObserver() {
        viewModel.resetData();
        if (!PreferenceStore.getInstance(this).getBoolean("KEY_CHECK_OLD_VERSION", false)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            viewModel.syncAllMessages(this);
        }
        NotificationHelper.createChannel(this);
    }
    /**
     * Drops the policy views and restarts the app through AppController.
     */
    @Override
    public void onReadyToUse() {
        binding.frameSecond.removeAllViews();
        AppController.restart(this);
    }
    private void showPolicyLayout() {
        binding.frameSecond.setVisibility(View.VISIBLE);
    }
    /**
     * With permissions and default-SMS status, it only re-shows frameSecond on Android 7+ when
     * notifications are off. Otherwise it builds a new LayoutPolicy, adds it to frameSecond and
     * shows the frame.
     */
    public void checkPermissionsAndLayout() {
        if (PermissionUtils.hasPermissions(this) && ConfirmDialog.isDefaultSmsApp(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager manager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (!manager.areNotificationsEnabled()) {
                    showPolicyLayout();
                }
            }
        } else {
            layoutPolicy = new LayoutPolicy(this, this);
            binding.frameSecond.addView(layoutPolicy);
            showPolicyLayout();
        }
    }
    /**
     * On Android 8+ it sets or clears only the light-status-bar flag, keeping the other system UI
     * flags, depending on whether the color is light.
     */
    public void setLightStatusBar(int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View view = getWindow().getDecorView();
                int flags = view.getSystemUiVisibility();
                view.setSystemUiVisibility(AppUtils.isLightColor(color) ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows at most once: "show_snack_bar" is stored true before the snackbar appears, so later
     * calls skip it. The bar lasts 5000 ms and its action opens settings.
     */
    public void showPermissionSnackBar(Context context) {
        if (AppUtils.shouldShowSnackBar(context)) {
            PreferenceStore prefs = PreferenceStore.getInstance(context);
            boolean showBar = prefs.getBoolean("show_snack_bar", false);
            if (!showBar) {
                prefs.putBoolean("show_snack_bar", true);
                Snackbar snackbar = Snackbar.make(binding.relativeLayout, R.string.message_permission_to_receiver_messages, 5000);
                snackbar.setAction(R.string.setting, v -> openSettingsFromSnackbar(context, snackbar, v));
                snackbar.show();
            }
        }
    }
    /**
     * Hides the progress bar shown by setupContactObserver and posts a kind 7 event.
     */
    @Override
    public void refresh() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) binding.progressBar.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageState(7));
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Marks the messaging screen as running; onStop clears it before super.onStop.
        PreferenceStore.getInstance(this).putBoolean("KEY_MESSAGE_RUNNING", true);
        if (!skipNextStart) {
            lockEnabled = PreferenceStore.getInstance(this).getBoolean("key_lock_app", false);
            if (lockEnabled) {
                binding.imageView.setVisibility(View.VISIBLE);
                binding.lockView.setVisibility(View.VISIBLE);
                // The view model drives the lock UI; when it fires the action listener, the lock
                // views are removed 500 ms later.
                viewModel.showPasswordLock(binding.lockView, this, binding.imageView);
                viewModel.setActionListener(this::scheduleHideViews);
            } else {
                binding.imageView.setVisibility(View.GONE);
                binding.lockView.setVisibility(View.GONE);
            }
        } else {
            skipNextStart = false;
        }
    }
    @Override
    protected void onStop() {
        PreferenceStore.getInstance(this).putBoolean("KEY_MESSAGE_RUNNING", false);
        super.onStop();
    }
    /**
     * Keeps the theme for saved state and publishes it to ThemeManager. Three theme folders get a
     * transparent full-screen layout with dark status bar icons, and a kind 6 event is posted
     * last.
     */
    @Override
    public void applyTheme(ThemeModelOS13 theme) {
        this.theme = theme;
        ThemeManager.getInstance().setTheme(theme);
        if (!lockEnabled) showMainFragment();
        ScreenUtils.setStatusBarColor(this, 0);
        if (ThemeManager.getInstance().getThemeFolder().equals("001$default_theme") || ThemeManager.getInstance().getThemeFolder().equals("009$messenger")
                || ThemeManager.getInstance().getThemeFolder().equals("010$whatsapp")) {
            ScreenUtils.with(this).setTransparent(true).setFullScreen(true).setLightStatusBar(false).apply();
        }
        EventBus.getDefault().post(new MessageState(6));
    }

    /**
     * Runs on the main thread. Kind 0 shows the policy view, 20 signals finish, 1 resyncs all
     * messages, and 127 updates the status bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState event) {
        switch (event.getKind()) {
            case 0:
                layoutPolicy.showView();
                break;
            case 20:
                viewModel.finishEvent.setValue(true);
                break;
            case 1:
                viewModel.syncAllMessages(this);
                break;
            case 127:
                // The event count is used as a color.
                setLightStatusBar(event.getCount());
        }
    }

    /**
     * Launch extras are read only once per activity, then removed from the intent so later reads
     * see the defaults. A missing "KEY_FROM_NOTIFICATION" counts as true.
     */
    @Override
    public void initView() {
        initFirebaseMessaging();
        loadAds();
        if (getIntent() != null && !isFirstRun) {
            threadId = getIntent().getLongExtra("KEY_THREAD_ID", 0);
            fromNotification = getIntent().getBooleanExtra("KEY_FROM_NOTIFICATION", true);
            getIntent().removeExtra("KEY_THREAD_ID");
            getIntent().removeExtra("KEY_FROM_NOTIFICATION");
            // With no thread id, an intent URI whose scheme contains "sms" (for example "smsto:")
            // is resolved by the view model, and threadIdLive then sets threadId.
            if (threadId == 0) {
                try {
                    Uri uri = getIntent().getData();
                    if (uri != null && uri.getScheme() != null && uri.getScheme().contains("sms")) {
                        viewModel.fetchThreadId(uri.toString());
                        viewModel.threadIdLive.observe(this, this::setThreadId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isFirstRun = true;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 13+ it asks for POST_NOTIFICATIONS (code 126) while notifications are off.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!manager.areNotificationsEnabled()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 126);
            }
        }
        viewModel.applyTheme(this);
        if (PermissionUtils.hasPermissions(this)) {
            try {
                contentObserver = new MessageObserver();
                getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setupContactObserver();
            viewModel.initializeAppAsync(this);
        }
        // Keeps removeAds in step with the view model's loading state; null values are ignored.
        viewModel.loadingState.observe(this,this::setRemoveAds);
    }
    @Override
    public void initData() {}

    @Override
    public void initListener() {
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this);
        initBillingManager();
        AdsStarter.INSTANCE.initialize(this);
    }

    /**
     * Only showLock is forwarded; removed is ignored.
     */
    @Override
    public void onLockStateChanged(boolean removed, boolean showLock) {
        viewModel.showDialogEvent.setValue(showLock);
    }


    @Override
    public void onProductsLoaded(List<ProductDetails> products) {
        viewModel.subscriptionListLive.setValue(products);
    }

    /**
     * Marks ads as removed whatever the restored list holds, turns off event-triggered app-open
     * ads and posts a kind 13 event with no value.
     */
    @Override
    public void onPurchasesRestored(List<Purchase> purchases) {
        try {
            PreferenceStore.getInstance(this).putBoolean("key_remove_ads_app", true);
            AppOpenAdAdmob.Companion.getInstance(getApplication()).setShowByEvent(false);
            EventBus.getDefault().post(new MessageState(13));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the billing debug message unless it is empty.
     */
    @Override
    public void onPurchaseError(BillingResult billingResult, List<Purchase> purchases) {
        if (!billingResult.getDebugMessage().equals("")) {
            Toast.makeText(MainActivity.this, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * japp records whether the removal state changed. For example, removeAds false with removed
     * true gives japp true, so loadingState becomes true, back-navigation app-open ads are turned
     * off and AppController is told ads were removed. The state is persisted and a kind 13 event
     * is posted on every call, even when nothing changed.
     */
    @Override
    public void onPurchaseStateChanged(boolean removed, boolean isPurchaseInitiated, boolean showMessage) {
        boolean japp = removeAds != removed;
        removeAds = removed;
        if (isPurchaseInitiated) {
            String message = removeAds ? getString(R.string.purchase_success) : getString(R.string.pro_restore_failed);
            Toast.makeText(MainActivity.this,message, Toast.LENGTH_SHORT).show();
        }
        PreferenceStore.getInstance(this).putBoolean("key_remove_ads_app", removed);
        EventBus.getDefault().post(new MessageState(13, removed));
        // A confirmed removal also pops the top back stack entry.
        if (showMessage && removed) {
            refreshAdState();
        }
        if (japp || showMessage) {
            viewModel.loadingState.setValue(removed);
            if (removeAds) {
                AppOpenAdAdmob.Companion.getInstance(getApplication()).setShowAdsBack(false);
                AppController.getInstance().onAdsRemoved();
            } else {
                // Back-navigation app-open ads return only while frameFirst is hidden.
                if (binding.frameFirst.getVisibility() == View.GONE) {
                    AppOpenAdAdmob.Companion.getInstance(getApplication()).setShowAdsBack(true);
                }
                loadAds();
            }
        }
    }
    /**
     * Pops the back stack only while state is not saved, since FragmentManager throws
     * IllegalStateException for this after onSaveInstanceState.
     */
    public void refreshAdState() {
        if (!removeAds) {
            AppOpenAdAdmob.Companion.getInstance(AppController.getInstance()).setShowAdsBack(true);
        }
        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStack();
        }
    }
    /**
     * A null value keeps the previous thread id.
     */
    private void setThreadId(Long threadId) {
        if (threadId != null) {
            this.threadId = threadId;
        }
    }
    /**
     * Replaces the cached product list, then publishes the new list to the view model.
     */
    @Override
    public void onProductsUpdated(List<ProductDetails> skuDetails) {
        products.clear();
        products.addAll(skuDetails);
        viewModel.productListLive.setValue(skuDetails);
    }
    private void setRemoveAds(Boolean remove) {
        if (remove != null) {
            removeAds = remove;
        }
    }
    /**
     * The notification built from the message targets this activity.
     */
    private void handleRemoteMessage(RemoteMessage message) {
        Intent narIntent = new Intent(this, MainActivity.class);
        try {
            FcmNotifier.INSTANCE.showNotification(this, message, narIntent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Unregisters the most recently created contacts observer and detaches the view model, then
     * releases billing; each step is skipped when its object was never created.
     */
    @Override
    public void releaseResources() {
        if (viewModel != null) {
            try {
                if (contentObserver != null) {
                    getContentResolver().unregisterContentObserver(contentObserver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewModel.detachView();
        }
        if (billingManager != null) {
            billingManager.release();
        }
    }
    /**
     * Posts a sticky kind 17 event, so a subscriber registered later still receives it. It carries
     * the scheme-specific part, for example "5551234" from "smsto:5551234".
     */
    private void handleSendToIntent(Intent intent) {
        if (intent != null && intent.getAction() != null &&
                intent.getAction().equals(Intent.ACTION_SENDTO)) {
            Uri data = intent.getData();
            if (data != null) {
                String number = data.getSchemeSpecificPart();
                EventBus.getDefault().postSticky(new MessageState(17, number));
            }
        }
    }
    /**
     * Restores the launch flags and the theme. The theme goes to ThemeManager only when it has
     * none yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isFirstRun = savedInstanceState.getBoolean("IS_FIST");
            addHomeFragment = savedInstanceState.getBoolean("IS_ADD_HOME_FRAGMENT");
            Gson gson = new Gson();
            theme = gson.fromJson(savedInstanceState.getString("THEME_IOS_13"), new TypeToken<ThemeModelOS13>() {
            }.getType());
            if (ThemeManager.getInstance().getTheme() == null) ThemeManager.getInstance().setTheme(theme);
        }
        PreferenceStore prefs = PreferenceStore.getInstance(this);
        removeAds = prefs.getBoolean("key_remove_ads_app", false);
        // Event-triggered app-open ads are turned on only for the first start after a theme-change
        // restart without ad removal, and the flag is cleared so this happens once.
        if (PreferenceStore.getInstance(this).getBoolean("RESTART_CHANGE_THEME", false) && !removeAds) {
            AppOpenAdAdmob.Companion.getInstance(getApplication()).setShowByEvent(true);
            PreferenceStore.getInstance(this).putBoolean("RESTART_CHANGE_THEME", false);
        } else {
            AppOpenAdAdmob.Companion.getInstance(getApplication()).setShowByEvent(false);
        }
        boolean launchedFromHistory = getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        // Share-to intents are handled only on a fresh launch that did not come from recents, so a
        // restored or relaunched task does not repeat them.
        if (savedInstanceState == null && getIntent() != null && !launchedFromHistory) {
            handleSendToIntent(getIntent());
        }
        screenMonitor = new ScreenMonitor(this);
        screenMonitor.setListener(MainActivity::postThemeEvent);
    }

    /**
     * Gson writes a null theme as "null", which onCreate reads back as null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_FIST", isFirstRun);
        outState.putBoolean("IS_ADD_HOME_FRAGMENT", addHomeFragment);
        Gson gson = new Gson();
        outState.putString("THEME_IOS_13", gson.toJson(theme));
    }
}
