/*
 * Robolectric tests of the settings screen. Each test starts the main activity with one stored
 * message, opens settings through the conversation list's settings tab, and then drives rows
 * through their view holders as a user would. Results are read from the preference store, from
 * intents the shadowed activity or application records as started, from toasts and dialogs, and
 * from the rows' drawn views. Incoming messages are hand-built 3GPP PDUs passed to the app's SMS
 * receiver and then to the service it starts. The static helpers are shared with the sound tests,
 * which reuse offline, openSettings, shown, tap and receiveSms.
 */
package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.service_os13.SmsBaseService;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.privacypolicy.PrivacyPolicyActivity;
import com.zalrarex.text.ios.widget.ratedialog.view.RotationRatingBar;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.chats.ConversationsFragment;
import app.dialog.UseSwipeDialog;
import app.event.MessageState;
import app.norvodex.PasswordLockFragment;
import app.rating.RatingDialog;
import app.setting.SettingFragment;
import app.settings.AppConstants;
import app.settings.adapter.SettingsAdapter;
import app.swipe.SwipeGesturesFragment;
import app.viewholder.SettingItemViewHolder;
import prefs.PreferenceStore;

/** The settings list and its plain rows, opened from the conversation list's settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    /**
     * Hands teardown to AppTestSupport.finish after every test, as the counterpart of the host
     * call in setUp.
     */
    @After
    public void finishActivities() {
        AppTestSupport.finish();
    }

    /**
     * Fixed once when the class loads, so the message seeded in openSettings is dated one minute
     * before it in every test of the run.
     */
    private static final long NOW = System.currentTimeMillis();

    /**
     * Each test first calls AppTestSupport.host and then turns the network off, both before the
     * test body builds any activity.
     */
    @Before
    public void setUp() {
        AppTestSupport.host();
        offline();
    }

    /** Rows under their section headers; event 126 redraws the bubble row, event 13 drops the ad rows. */
    @Test
    public void listShowsRowsAndFollowsEvents() throws Exception {
        SettingFragment settings = openSettings();
        List<String> ids = ids(settings);
        // containsAll checks membership only, so neither the row order nor extra rows such as
        // headers or ad rows are checked here.
        assertTrue(ids.containsAll(List.of("theme_id", "background_id", "font_id", "bubble_id", "notification_id",
                "vibration_id", "swipe_gesture", "id_lock", "permission_id", "rate_id", "share_id", "policy_id", "block_ads_id")));
        // Every section header carries the same id, folder_settings_id, so the three headers
        // appear as three equal entries and are counted.
        assertEquals(3, ids.stream().filter("folder_settings_id"::equals).count());
        // row scrolls the row into place first, so its holder exists and is bound before the text
        // is read.
        assertEquals(settings.getString(R.string.setting_theme), AppTestSupport.onScreen(row(settings, "theme_id").binding.textSecond).getText().toString());
        assertEquals(View.VISIBLE, row(settings, "bubble_id").binding.cardSecond.getVisibility());

        // The preference is written before event 126 is posted, so the redraw the event triggers
        // reads the new value; with 2 stored, the second card is expected to be gone.
        PreferenceStore.getInstance(settings.requireContext()).putInt("ID_BUBBLE", 2);
        EventBus.getDefault().post(new MessageState(126));
        // idle lets the posted event's handling finish before the holder is looked up again.
        AppTestSupport.idle();
        assertEquals(View.GONE, row(settings, "bubble_id").binding.cardSecond.getVisibility());

        // The same order applies: key_remove_ads_app is stored first and event 13 is posted next,
        // so the rebuilt list already sees ads removed. One header goes with the ad rows (3 to 2),
        // while rows such as theme_id stay.
        PreferenceStore.getInstance(settings.requireContext()).putBoolean("key_remove_ads_app", true);
        EventBus.getDefault().post(new MessageState(13));
        AppTestSupport.idle();
        ids = ids(settings);
        assertFalse(ids.contains("block_ads_id"));
        assertFalse(ids.contains("native_ad_id"));
        assertEquals(2, ids.stream().filter("folder_settings_id"::equals).count());
        assertTrue(ids.contains("theme_id"));
    }

    /** The vibration switch is stored and an incoming message vibrates only while it is on. */
    @Test
    public void vibrationSwitchDecidesIncomingVibration() throws Exception {
        SettingFragment settings = openSettings();
        // The shadowed vibrator reports the duration of the last vibration; 0 means nothing has
        // vibrated in this test.
        Vibrator vibrator = (Vibrator) AppTestSupport.app().getSystemService(Context.VIBRATOR_SERVICE);

        // The first tap turns vibration off, so it was on before. getBoolean is given the opposite
        // default, so a missing key would fail the assert.
        tap(settings, "vibration_id");
        assertFalse(PreferenceStore.getInstance(settings.requireContext()).getBoolean(AppConstants.stateVibrate, true));
        assertEquals(R.drawable.switch_off, shadowOf(AppTestSupport.onScreen(row(settings, "vibration_id").binding.imageFifth).getDrawable()).getCreatedFromResId());
        // receiveSms runs the receiver and the service on the test thread, so the vibrator can be
        // checked right after it returns.
        receiveSms("15550100", "Hello there");
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        tap(settings, "vibration_id");
        assertTrue(PreferenceStore.getInstance(settings.requireContext()).getBoolean(AppConstants.stateVibrate, false));
        assertEquals(R.drawable.switch_on, shadowOf(AppTestSupport.onScreen(row(settings, "vibration_id").binding.imageFifth).getDrawable()).getCreatedFromResId());
        receiveSms("15550100", "Second one");
        // 400 is the exact duration expected for the second delivery, which arrives while
        // vibration is on.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }

    /** Jobs 3 and 4: policy opens the policy page, share the chooser with the store link, permission and feedback their system screens. */
    @Test
    public void policyShareAndHelperRows() throws Exception {
        SettingFragment settings = openSettings();
        Activity main = settings.requireActivity();

        tap(settings, "policy_id");
        Intent policy = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The captured intent is used to build the real policy activity, so its extras reach the
        // page as they would on a device.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        // The page's WebView is found by walking the decor view tree, not by id.
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(page.getString(R.string.link_policy), shadowOf(web).getLastLoadedUrl());

        tap(settings, "share_id");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share and feedback both go through a chooser, so the real intent is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.zalrarex.text.ios"));

        tap(settings, "permission_id");
        Intent permission = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permission.getAction());
        // This is the application details screen for this package, given as a package: URI.
        assertEquals("package:" + main.getPackageName(), permission.getDataString());

        tap(settings, "feed_id");
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // An empty mailto: leaves the recipient to the mail app; the subject carries the app name.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A PIN entered twice (a mismatch refused) turns the lock on; the next start asks for it; turning it off stores that. */
    @Test
    public void appLockSetsPinAndNextStartAsks() throws Exception {
        SettingFragment settings = openSettings();
        tap(settings, "id_lock");
        PasswordLockFragment lock = shown(settings.requireActivity(), PasswordLockFragment.class);
        assertNotNull(lock);

        // imLock is the switch that starts or stops PIN entry on the lock screen.
        AppTestSupport.tap(lock.binding.imLock);
        assertEquals(View.VISIBLE, lock.binding.blurLockView.getVisibility());
        // The first entry is 123456 and the confirmation 654321. The mismatch gives the
        // confirm_password toast and stores nothing, as the empty string under PASSWORD_LOCK_APP
        // shows.
        typePin(lock.binding.blurLockView, "123456");
        typePin(lock.binding.blurLockView, "654321");
        assertEquals(lock.getString(R.string.confirm_password), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceStore.getInstance(lock.requireContext()).getString("PASSWORD_LOCK_APP", ""));
        // A third entry that matches the first completes setup: the PIN is stored as plain digits
        // and key_lock_app becomes true.
        typePin(lock.binding.blurLockView, "123456");
        assertEquals("123456", PreferenceStore.getInstance(lock.requireContext()).getString("PASSWORD_LOCK_APP", ""));
        assertTrue(PreferenceStore.getInstance(lock.requireContext()).getBoolean("key_lock_app", false));

        // A fresh start reads the stored flag into the static MainActivity.lockEnabled and shows
        // its lock view.
        MainActivity again = AppTestSupport.start().get();
        assertTrue(MainActivity.lockEnabled);
        assertEquals(View.VISIBLE, again.binding.lockView.getVisibility());

        // a change begun with the current PIN starts over when the lock is switched off and on
        typePin(lock.binding.blurLockView, "123456");
        AppTestSupport.tap(lock.binding.imLock);
        assertFalse(PreferenceStore.getInstance(lock.requireContext()).getBoolean("key_lock_app", true));
        assertEquals(View.GONE, lock.binding.blurLockView.getVisibility());
        AppTestSupport.tap(lock.binding.imLock);
        typePin(lock.binding.blurLockView, "111111");
        // The stored PIN outlives the off switch, so 111111 is compared with 123456 and refused.
        assertEquals(lock.getString(R.string.pass_incorrect), ShadowToast.getTextOfLatestToast());
    }

    /** A slot's action chosen in the dialog is stored and the swipe screen shows it. */
    @Test
    public void swipeGestureChoiceIsStored() throws Exception {
        SettingFragment settings = openSettings();
        tap(settings, "swipe_gesture");
        SwipeGesturesFragment swipe = shown(settings.requireActivity(), SwipeGesturesFragment.class);
        assertNotNull(swipe);

        // tvRightAction opens the choice dialog in the child fragment manager, tagged with its
        // class name.
        AppTestSupport.tap(swipe.binding.tvRightAction);
        AppTestSupport.idle();
        UseSwipeDialog dialog = (UseSwipeDialog) swipe.getChildFragmentManager().findFragmentByTag(UseSwipeDialog.class.getName());
        assertNotNull(dialog);
        AppTestSupport.tap(dialog.binding.textFour);   // first right slot: pin (2)
        AppTestSupport.tap(dialog.binding.textSix);    // save
        AppTestSupport.idle();

        // Saving with only the first slot chosen stores 2 there and keeps 3 in the second slot,
        // which the row then shows as pin_and_delete.
        assertEquals(2, PreferenceStore.getInstance(swipe.requireContext()).getInt(AppConstants.keyRightFirst, -1));
        assertEquals(3, PreferenceStore.getInstance(swipe.requireContext()).getInt(AppConstants.keyRightSecond, -1));
        assertEquals(swipe.getString(R.string.pin_and_delete), AppTestSupport.onScreen(swipe.binding.tvRightAction).getText().toString());

        // Delete first, then Pin: the words say so; Delete first, then Alerts, likewise.
        // A slot's choice greys out in the other slot, so the second slot gives way first.
        AppTestSupport.tap(swipe.binding.tvRightAction);
        AppTestSupport.idle();
        // The dialog object found earlier is reused. Taps pick a slot and then an action: the
        // second slot moves from pin to alerts before the first slot takes delete, and then the
        // second slot takes pin.
        AppTestSupport.tap(dialog.binding.textSeven);  // second slot
        AppTestSupport.tap(dialog.binding.textNine);   // alerts (1)
        AppTestSupport.tap(dialog.binding.textThree);  // first slot
        AppTestSupport.tap(dialog.binding.textTwo);    // delete (3)
        AppTestSupport.tap(dialog.binding.textSeven);
        AppTestSupport.tap(dialog.binding.textFour);   // pin (2)
        AppTestSupport.tap(dialog.binding.textSix);
        AppTestSupport.idle();
        // The stored order, 3 then 2, reads as Delete and Pin, so the label follows slot order.
        assertEquals("Delete and Pin", AppTestSupport.onScreen(swipe.binding.tvRightAction).getText().toString());
        AppTestSupport.tap(swipe.binding.tvRightAction);
        AppTestSupport.idle();
        AppTestSupport.tap(dialog.binding.textSeven);
        AppTestSupport.tap(dialog.binding.textNine);   // alerts (1)
        AppTestSupport.tap(dialog.binding.textSix);
        AppTestSupport.idle();
        assertEquals("Delete and Alerts", AppTestSupport.onScreen(swipe.binding.tvRightAction).getText().toString());
    }

    /** Five stars open the store and record key_is_rate; one star only thanks. */
    @Test
    public void ratingRecordsAndOpensStoreOrThanks() throws Exception {
        SettingFragment settings = openSettings();
        Activity main = settings.requireActivity();

        tap(settings, "rate_id");
        // The rate row shows a plain Dialog, so it is fetched as the latest shown dialog and not
        // from a fragment manager.
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One star then OK gives the thanks toast, sets key_is_rate in the package-named shared
        // preferences and removes the rate row.
        touchStar(dialog.findViewById(R.id.simpleRatingBar), 1);
        AppTestSupport.tap(dialog.findViewById(R.id.btn_ok));
        assertEquals(main.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSharedPreferences(main.getPackageName(), 0).getBoolean("key_is_rate", false));
        assertFalse(ids(settings).contains("rate_id"));

        // The rate row is gone by now, so the five-star case builds a RatingDialog directly on the
        // same activity.
        RatingDialog second = new RatingDialog(main, "", "App", R.mipmap.ic_launcher, false);
        second.show();
        touchStar(second.findViewById(R.id.simpleRatingBar), 5);
        AppTestSupport.tap(second.findViewById(R.id.btn_ok));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + main.getPackageName()));
    }

    // ---- helpers ----

    /** The phone is offline, so the start goes straight on without waiting for an app-open ad. */
    static void offline() {
        // A null active network is what connectivity checks read as no connection; setUp here and
        // in the sound tests call this before any start.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) AppTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static SettingFragment openSettings() throws Exception {
        // Seeds one message dated a minute before NOW, so the conversation list is not empty when
        // the main screen starts.
        AppTestSupport.sms("+15550100", "See you at eight", 1, true, NOW - 60_000);
        // The default-app role and permissions are set before start, since the main activity is
        // built on the next line.
        AppTestSupport.defaultAppWithPermissions();
        MainActivity main = AppTestSupport.start().get();
        ConversationsFragment list = shown(main, ConversationsFragment.class);
        // idle lets the fragment transaction triggered by the tab commit before settings is
        // searched for.
        AppTestSupport.tap(list.binding.imTabSettingColor);
        AppTestSupport.idle();
        SettingFragment settings = shown(main, SettingFragment.class);
        assertNotNull(settings);
        return settings;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity main, Class<T> type) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return (T) f;
        }
        return null;
    }

    static List<String> ids(SettingFragment settings) {
        List<String> ids = new ArrayList<>();
        // Ids come from the adapter's items, so rows scrolled off screen are listed too.
        SettingsAdapter adapter = (SettingsAdapter) settings.binding.settingsRecycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(adapter.items.get(i).getId());
        return ids;
    }

    static SettingItemViewHolder row(SettingFragment settings, String id) {
        // The cast throws ClassCastException if the id belongs to a header or another row type.
        return (SettingItemViewHolder) holder(settings, id);
    }

    /** The row as a user scrolls to it: the header pushed up and the row at the top of the list. */
    static RecyclerView.ViewHolder holder(SettingFragment settings, String id) {
        RecyclerView rv = settings.binding.settingsRecycler;
        // indexOf takes the first match, so for a repeated id such as folder_settings_id only the
        // first header is reached.
        int position = ids(settings).indexOf(id);
        assertTrue(id + " in " + ids(settings), position >= 0);
        // Collapsing the app bar without animation gives the list the most height, so the row
        // placed at offset 0 is laid out and findViewHolderForAdapterPosition finds it.
        settings.binding.appBarLayout.setExpanded(false, false);
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        AppTestSupport.onScreen(rv);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row as a user does, then lets the screen settle (past the double-tap guard). */
    static void tap(SettingFragment settings, String id) {
        // The tap goes to the whole item view, so row-level click handling is what runs.
        AppTestSupport.tap(row(settings, id).itemView);
        AppTestSupport.idle();
    }

    static void typePin(ViewGroup lockView, String pin) {
        // Each digit taps the first button whose text equals it, so the lock view must hold
        // buttons labelled with single digits.
        for (char c : pin.toCharArray()) clickText(lockView, String.valueOf(c));
        AppTestSupport.idle();
    }

    static boolean clickText(View v, String text) {
        // Depth-first: contentEquals compares the button's CharSequence text directly, and the
        // first match stops the walk.
        if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText())) {
            AppTestSupport.tap(v);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void touchStar(RotationRatingBar bar, int star) {
        // star is used as a view id inside the bar, so stars are looked up as children with ids 1
        // to 5.
        View s = AppTestSupport.onScreen((View) bar.findViewById(star));
        // The touch lands at the star's horizontal centre and 5 px from the top, as a down and an
        // up 10 ms apart.
        float x = (s.getLeft() + s.getRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 5, 0));
    }

    static WebView findWebView(View v) {
        // Depth-first search that returns the first WebView it finds, or null.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** An SMS arrives as the system hands it to the default SMS app: SMS_DELIVER with a 3GPP PDU, then the service the receiver starts. */
    static void receiveSms(String fromDigits, String body) throws Exception {
        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        // One PDU in the pdus array and format 3gpp are the extras the platform's message parser
        // reads.
        deliver.putExtra("pdus", new Object[]{pdu(fromDigits, body)});
        deliver.putExtra("format", "3gpp");
        // The receiver is called directly, not by broadcast, so only its onReceive runs; it must
        // start one service, which is taken next.
        new com.zalrarex.text.ios.receiver_os13.incoming_os13.BroadcastSmsBase().onReceive(AppTestSupport.app(), deliver);
        Intent service = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertNotNull(service);
        // The service is created and sent one start command with startId 1, and idle then runs the
        // work it posted.
        Robolectric.buildService(SmsBaseService.class, service).create().startCommand(0, 1);
        AppTestSupport.idle();
    }

    /** SMS-DELIVER PDU: no SMSC, international sender, GSM 7-bit text (plain letters and spaces). */
    static byte[] pdu(String digits, String body) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // A zero SMSC length means the deliver header follows at once.
        o.write(0x00);
        // First octet of the SMS-DELIVER message.
        o.write(0x04);
        // The address length counts digits, not bytes: 8 for 15550100.
        o.write(digits.length());
        // Type-of-address octet for an international number.
        o.write(0x91);
        // An odd-length number is padded with F so the digits pair up; for example, 123 becomes
        // 123F.
        String d = digits.length() % 2 == 1 ? digits + "F" : digits;
        for (int i = 0; i < d.length(); i += 2) {
            // Each pair is written swapped into one byte: 15550100 gives 0x51 0x55 0x10 0x00, and
            // 123F gives 0x21 0xF3.
            o.write((Character.digit(d.charAt(i + 1), 16) << 4) | Character.digit(d.charAt(i), 16));
        }
        // Protocol identifier and data coding scheme, both zero; a zero scheme selects the 7-bit
        // default alphabet.
        o.write(0x00);
        o.write(0x00);
        // The seven-octet service-centre timestamp, the same for every PDU.
        o.write(new byte[]{0x52, 0x21, 0x61, 0x41, 0x00, 0x00, 0x00}, 0, 7);
        // The user data length counts septets, that is characters, not the packed bytes that
        // follow.
        o.write(body.length());
        int acc = 0, bits = 0;
        for (char c : body.toCharArray()) {
            // Each character adds its low 7 bits above the bits still pending, and whole bytes go
            // out low first. For Hi, H (0x48) and then i (0x69) give acc 0x34C8 with 14 bits, so
            // 0xC8 is written and 0x34 waits with 6 bits.
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                o.write(acc & 0xff);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // Fewer than 8 leftover bits fill one last byte, with zeros above them; for Hi that is
        // 0x34, giving C8 34.
        if (bits > 0) o.write(acc & 0xff);
        return o.toByteArray();
    }
}
