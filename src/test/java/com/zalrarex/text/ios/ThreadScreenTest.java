package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import app.binding.MessageScreenBaseBinding;
import app.chat.ContactDetailFragment;
import app.contact.NewMessageFragment;
import app.chats.ConversationsFragment;
import app.conversation.adapter.MessageViewHolder;
import app.data.ContactHelper;
import chat.MessageAdapter;
import com.zalrarex.text.ios.receiver_os13.BroadcastMessageSentOS13;
import dialog.ChoiceDialog;
import dialog.MessageActionDialog;
import app.admob.AdmobPrefs;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

/** The thread screen: read, send and act on the messages of one conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThreadScreenTest {
    /**
     * Captured once when the class loads, so every seeded date is an offset from one instant. The
     * received row is at NOW - 60_000 (a minute ago) and the sent row at NOW - 120_000, which puts
     * "See you at eight" at position 0. An MMS at NOW - 180_000 sorts last, and a message dated
     * NOW sorts first.
     */
    private static final long NOW = System.currentTimeMillis();
    /**
     * Address of every seeded row; the send test checks it as SmsManager's destination.
     */
    private static final String PEER = "+15550100";

    /**
     * The order matters: the host setup runs first, then the singleton reset, then the phone
     * setup, so no earlier test's cached SIM reading survives into this one.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.host();
        // the SIM state and subscriptions are read once per process
        for (Class<?> once : new Class<?>[]{sms.SimInfo.class, sms.SubscriptionCache.class}) {
            // getDeclaredField throws NoSuchFieldException if either class lacks a field named
            // "instance"; setUp lets that propagate through its throws clause.
            java.lang.reflect.Field instance = once.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the target object is null. Clearing it means the next read
            // sees the SIM setup a test makes, such as the two ready SIMs in the SIM-choice test.
            instance.set(null, null);
        }
        smsPhone();
    }

    /** A phone that sends SMS, whose media player can play the app's raw sounds (the send sound). */
    static void smsPhone() {
        // Every data source gets a 200 ms duration and a zero preparation delay, so a sound
        // prepared during a send does not stall or fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Both telephony features are declared, because the app may check either one before it
        // offers sending.
        shadowOf(AppTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(AppTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        android.telephony.TelephonyManager phone = AppTestSupport.app().getSystemService(android.telephony.TelephonyManager.class);
        // The shadow has two separate capability flags, and both are set so that either kind of
        // check passes.
        shadowOf(phone).setIsSmsCapable(true);
        shadowOf(phone).setDeviceSmsCapable(true);
        // Subscription 1 is the default, and it matches the id given to the first SIM in the
        // two-SIM test.
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
    }

    /** Lets the ad stand-ins answer before the next test: their singleton outlives one test. */
    @After
    public void drain() {
        // Runs queued main-looper work before finishing, so pending callbacks land in this test
        // rather than the next.
        AppTestSupport.idle();
        AppTestSupport.finish();
    }

    /** The thread's messages show newest first with both bubble kinds; opening marks it read. */
    @Test
    public void openingShowsMessagesAndMarksRead() throws Exception {
        // openThread seeds the rows, so every test starts from the same two-message conversation.
        ContactDetailFragment thread = openThread();
        RecyclerView list = AppTestSupport.onScreen(thread.getMessageRecycler());

        // One item per seeded row: one received and one sent.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is the newer row (NOW - 60_000), matching the newest-first order.
        MessageAdapter.ViewHolder newest = holder(thread, 0);
        MessageAdapter.ViewHolder older = holder(thread, 1);
        assertEquals("See you at eight", AppTestSupport.onScreen(newest.getBubbleView()).getText().toString());
        assertEquals(1, list.getAdapter().getItemViewType(0)); // received bubble
        assertEquals("Great, thanks", AppTestSupport.onScreen(older.getBubbleView()).getText().toString());
        assertEquals(0, list.getAdapter().getItemViewType(1)); // sent bubble
        // Only the sent bubble's binding is checked for a non-empty sender line.
        assertTrue(AppTestSupport.onScreen(older.sentBinding.senderText).getText().length() > 0);

        // stored: the provider's received row is read, and so is the app's thread
        awaitUnread(0);
        // The app's own thread record is checked separately from the provider, because the two are
        // kept apart.
        assertEquals(1, ContactHelper.getContactById(thread.getThreadId()).getRead());
    }

    /** Typing and tapping send sends an SMS, stores it in the provider and the database. */
    @Test
    public void typingAndSendingSendsSms() throws Exception {
        ContactDetailFragment thread = openThread();
        MessageScreenBaseBinding b = thread.binding;

        // An empty composer must hide the send icon, and that is checked before any text is typed.
        b.layoutSendMessage.editMessage.setText("");
        assertEquals(View.GONE, b.layoutSendMessage.imSent.getVisibility()); // nothing to send

        AppTestSupport.onScreen(b.layoutSendMessage.editMessage).setText("On my way");
        AppTestSupport.tap(b.layoutSendMessage.imSent);
        AppTestSupport.idle();
        // awaitSent only waits and never fails. If nothing was sent, outboxId's moveToFirst
        // assertion is the first to fail.
        awaitSent();

        // stored: an outbox row in the provider with the thread's id, and the message in the app's database
        long id = outboxId("On my way");
        assertEquals(4, providerType(id));
        // Three rows: the two seeded ones plus the new outbox row.
        assertEquals(3, smsCount());
        // the handset: SmsManager got the text (needs the host's SMS service, see the report)
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertNotNull("SmsManager was called", sent);
        assertEquals(PEER, sent.getDestinationAddress());
        // The parts are joined before comparing, so the check holds however the text was split.
        assertEquals("On my way", String.join("", sent.getParts()));
        assertTrue(bodies(thread.getThreadId()).contains("On my way"));
        // A successful send clears the composer.
        assertEquals("", AppTestSupport.onScreen(b.layoutSendMessage.editMessage).getText().toString());

        // the radio reports it sent; drawn again, the thread shows it in its bubble
        sent.getSentIntents().get(0).send(AppTestSupport.app(), Activity.RESULT_OK, null);
        ThreadExtrasTest.await(() -> ContactHelper.getMessageById(id).getStatus() == 2);
        assertEquals(2, providerType(id));
        MainActivity main = (MainActivity) thread.requireActivity();
        // Going back and tapping the row again rebuilds the screen, so the bubble is checked as
        // drawn from storage and not from the in-memory send.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        // This is the only conversation, so the first row is the same thread.
        thread = tapFirstRow(main);
        b = thread.binding;
        MessageAdapter.ViewHolder mine = holder(thread, 0);
        assertEquals("On my way", AppTestSupport.onScreen(mine.getBubbleView()).getText().toString());
        assertNotNull(mine.getBubbleView().getBackground());

        // a text longer than one SMS goes out in parts that join to it
        String longText = String.join(" ", java.util.Collections.nCopies(12, "Running late."));
        AppTestSupport.onScreen(b.layoutSendMessage.editMessage).setText(longText);
        AppTestSupport.tap(b.layoutSendMessage.imSent);
        AppTestSupport.idle();
        // The last-sent params are still the earlier one-part send, so awaitSent would return at
        // once. This waits until the recorded send has at least two parts, for up to 100 × 20 ms.
        for (int i = 0; i < 100 && shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts().size() < 2; i++) {
            Thread.sleep(20);
        }
        sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals(2, sent.getParts().size());
        assertEquals(longText, String.join("", sent.getParts()));
    }

    /** The sent broadcast for a failed send marks the message failed on screen and in storage. */
    @Test
    public void failedSentBroadcastShowsFailedState() throws Exception {
        ContactDetailFragment thread = openThread();
        AppTestSupport.onScreen(thread.binding.layoutSendMessage.editMessage).setText("Lost text");
        AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);
        AppTestSupport.idle();
        awaitSent();
        long id = outboxId("Lost text");

        // The receiver reads the id as an int extra. KEY_SMS_FAILED_ID is passed as -1, as the
        // receiver expects.
        Intent sent = new Intent("com.zalrarex.text.ios.SMS_SENT").putExtra("KEY_SMS_ID", (int) id).putExtra("KEY_SMS_FAILED_ID", -1);
        // The receiver is invoked directly rather than through sendBroadcast, so no RESULT_OK
        // result code is set on it.
        new BroadcastMessageSentOS13().onReceive(thread.requireContext(), sent); // no RESULT_OK: the send failed
        // A direct onReceive does not refresh the open screen, so the thread update is delivered
        // by hand before the views are checked.
        thread.onThreadUpdated(thread.getThreadId(), PEER);
        AppTestSupport.idle();

        // The provider and the app store must agree on the failed value.
        assertEquals(5, providerType(id));
        assertEquals(5, ContactHelper.getMessageById(id).getStatus());
        MessageAdapter.ViewHolder mine = holder(thread, 0);
        assertEquals("Lost text", AppTestSupport.onScreen(mine.getBubbleView()).getText().toString());
        // The fail layout of the newest bubble must be on screen, which shows the failed state.
        AppTestSupport.onScreen(mine.getFailLayout());
    }

    /** Long-press menu: copy puts the text on the clipboard, share sends ACTION_SEND. */
    @Test
    public void longPressMenuCopiesAndShares() throws Exception {
        ContactDetailFragment thread = openThread();

        // menu() long-presses again for each action, so every tap starts from a freshly shown
        // MessageActionDialog.
        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_copy));
        ClipboardManager clip = (ClipboardManager) thread.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("See you at eight", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_share));
        // The share action starts a chooser; the real ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(thread.requireActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("See you at eight", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Long-press menu: a reaction is kept and shown, info shows the message, delete removes it after confirming. */
    @Test
    public void longPressMenuReactsInformsAndDeletes() throws Exception {
        ContactDetailFragment thread = openThread();
        // Index 0 of the store's list is the newest message, the same one menu() long-presses.
        long id = ContactHelper.getMessagesByThread(thread.getThreadId()).get(0).getId();

        AppTestSupport.tap(menu(thread).findViewById(R.id.img_like));
        assertEquals("like", ContactHelper.getMessageById(id).getReaction());
        // The reaction icon belongs to the received-bubble binding, because the newest message is
        // the received one.
        AppTestSupport.onScreen(holder(thread, 0).receivedBinding.iconFirst);

        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_information));
        AppTestSupport.idle();
        // Info uses an AlertDialog, whose message view has the platform id android.R.id.message.
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("See you at eight", AppTestSupport.onScreen((android.widget.TextView) info.findViewById(android.R.id.message)).getText().toString());
        info.dismiss();

        // Cancel keeps the message: in the provider, the app's store and on screen
        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_delete));
        AppTestSupport.idle();
        // The negative button cancels. All three stores are then checked to show that nothing was
        // removed.
        AppTestSupport.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        AppTestSupport.idle();
        assertEquals(2, smsCount());
        assertEquals(List.of("See you at eight", "Great, thanks"), bodies(thread.getThreadId()));
        assertEquals("See you at eight", AppTestSupport.onScreen(holder(thread, 0).getBubbleView()).getText().toString());

        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_delete));
        AppTestSupport.idle();
        // The positive button confirms, leaving one provider row and one stored body.
        AppTestSupport.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        AppTestSupport.idle();
        assertEquals(1, smsCount());
        assertEquals(List.of("Great, thanks"), bodies(thread.getThreadId()));
    }

    /** A reaction stays on its SMS when an MMS has the same number, as the phone numbers both from 1. */
    @Test
    public void reactionKeepsToItsMessageBesideAnMmsOfTheSameNumber() throws Exception {
        // The MMS is dated before both SMS, so the SMS under the long-press stays at position 0.
        ThreadExtrasTest.receivedMms(PEER, "text/plain", "text.txt", "Older".getBytes(), NOW - 180_000);
        ContactDetailFragment thread = openThread();
        Phase6ItemMessage sms = ContactHelper.getMessagesByThread(thread.getThreadId()).get(0);
        AppTestSupport.tap(menu(thread).findViewById(R.id.img_like));

        // Each MMS item in the thread must share the SMS's id, which proves the clash the test is
        // about, and it must carry no reaction.
        for (Phase6ItemMessage m : ContactHelper.getMessagesByThread(thread.getThreadId())) {
            if (m.getMmsFlag() == 1) {
                assertEquals(sms.getId(), m.getId());
                assertEquals("", m.getReaction());
            }
        }
        // The reaction is read back by id and must still sit on the SMS.
        assertEquals("like", ContactHelper.getMessageById(sms.getId()).getReaction());
    }

    /** Forward opens the new message screen with the message's text in its composer. */
    @Test
    public void longPressForwardOpensNewMessageWithText() throws Exception {
        ContactDetailFragment thread = openThread();
        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_forward));
        AppTestSupport.idle();
        NewMessageFragment newMessage = (NewMessageFragment) shown(thread.requireActivity(), NewMessageFragment.class);
        assertNotNull("new message opened", newMessage);
        // the composer shows once there is someone to send to
        NewMessageTest.searchField(newMessage.binding).setText("5550123,");
        AppTestSupport.idle();
        assertEquals("See you at eight", AppTestSupport.onScreen(newMessage.getEditText()).getText().toString());
    }

    /** "Other" in the menu starts selection; delete removes the ticked message, and only it. */
    @Test
    public void multiSelectDeletesTickedMessage() throws Exception {
        ContactDetailFragment thread = openThread();
        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_other));
        AppTestSupport.idle();

        // In selection mode a tap ticks the bubble instead of opening the menu.
        AppTestSupport.tap(holder(thread, 0).getBubbleView()); // ticks "See you at eight"
        AppTestSupport.tap(thread.binding.layoutSendMessage.imgDelete);
        AppTestSupport.idle();

        assertEquals(1, smsCount());
        assertEquals(List.of("Great, thanks"), bodies(thread.getThreadId()));
        // The remaining message moves up to position 0.
        assertEquals("Great, thanks", AppTestSupport.onScreen(holder(thread, 0).getBubbleView()).getText().toString());
    }

    /** Deleting every message of a conversation takes the conversation off the list. */
    @Test
    public void deletingEveryMessageRemovesTheConversation() throws Exception {
        ContactDetailFragment thread = openThread();
        MainActivity main = (MainActivity) thread.requireActivity();
        AppTestSupport.tap(menu(thread).findViewById(R.id.relative_other));
        AppTestSupport.idle();
        // Both bubbles are ticked, so the delete removes the whole conversation.
        AppTestSupport.tap(holder(thread, 0).getBubbleView());
        AppTestSupport.tap(holder(thread, 1).getBubbleView());
        AppTestSupport.tap(thread.binding.layoutSendMessage.imgDelete);
        AppTestSupport.idle();

        assertEquals(0, smsCount());
        // After the last delete, the conversation list must be shown again, now with no rows.
        ConversationsFragment list = (ConversationsFragment) shown(main, ConversationsFragment.class);
        assertEquals(0, list.binding.rcvConversations.getAdapter().getItemCount());
    }

    /** With two SIMs ready the composer offers the SIM choice; the chosen SIM sends. */
    @Test
    public void twoSimsOfferChoiceAndChosenSimSends() throws Exception {
        // Subscriptions 1 and 2 sit in slots 0 and 1, and both slots are marked ready below. All
        // of this happens before openThread, so the screen reads the two-SIM state when it opens.
        shadowOf(AppTestSupport.app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        TelephonyManager phone = AppTestSupport.app().getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_READY);
        ContactDetailFragment thread = openThread();
        ImageView sim = thread.binding.layoutSendMessage.imSim;

        AppTestSupport.tap(sim);
        AppTestSupport.idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof ChoiceDialog && choice.isShowing());
        AppTestSupport.tap(choice.findViewById(R.id.relative_sim_2));
        // The SIM icon must switch to the second SIM's drawable, which is checked by the resource
        // it was created from.
        assertEquals(R.drawable.ic_sim_2, shadowOf(AppTestSupport.onScreen(sim).getDrawable()).getCreatedFromResId());

        AppTestSupport.onScreen(thread.binding.layoutSendMessage.editMessage).setText("Via the second SIM");
        AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);
        AppTestSupport.idle();
        // The check uses the SmsManager for subscription 2. It polls for up to 2 s, because the
        // send runs off the main looper.
        ShadowSmsManager second = shadowOf(SmsManager.getSmsManagerForSubscriptionId(2));
        for (int i = 0; i < 100 && second.getLastSentMultipartTextMessageParams() == null; i++) Thread.sleep(20);
        assertEquals("Via the second SIM", String.join("", second.getLastSentMultipartTextMessageParams().getParts()));
    }

    /** The receiver's broadcast reloads the thread; the avatar opens contact info, back returns. */
    @Test
    public void broadcastReloadsAndAvatarOpensContactInfo() throws Exception {
        ContactDetailFragment thread = openThread();
        // The newest stored message is reused as a template and changed in place before being
        // saved.
        Phase6ItemMessage incoming = ContactHelper.getMessagesByThread(thread.getThreadId()).get(0);
        // Adding 100 keeps the new id clear of the two seeded ids.
        incoming.setId(incoming.getId() + 100);
        incoming.setBody("Arrived just now");
        // Dated NOW, it becomes the newest and so lands at position 0 after the reload.
        incoming.setDate(NOW);
        ContactHelper.saveMessage(incoming); // stored as the SMS receiver stores it
        thread.requireActivity().sendBroadcast(new Intent("ACTION_FROM_RECEIVER_MESSAGE").putExtra("KEY_THREAD_ID", thread.getThreadId()));
        AppTestSupport.idle();
        assertEquals("Arrived just now", AppTestSupport.onScreen(holder(thread, 0).getBubbleView()).getText().toString());

        AppTestSupport.tap(thread.binding.avatarImage);
        AppTestSupport.idle();
        // This is a different class from the thread screen's ContactDetailFragment despite the
        // same simple name, so it is written out in full.
        assertNotNull(shown(thread.requireActivity(), app.contact3.ContactDetailFragment.class));
        thread.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        // shown returns only added fragments, so null means back removed the contact screen.
        assertEquals(null, shown(thread.requireActivity(), app.contact3.ContactDetailFragment.class));
    }

    // ---- helpers ----

    private static ContactDetailFragment openThread() throws Exception {
        // These two rows are the fixture that the tests' expectations depend on: bodies, counts
        // and positions.
        AppTestSupport.sms(PEER, "See you at eight", 1, false, NOW - 60_000);
        AppTestSupport.sms(PEER, "Great, thanks", 2, true, NOW - 120_000);
        // The helper is left package-visible so other tests can open their own seeded threads.
        return openFirstThread();
    }

    /** Starts the app as the default SMS app and opens the first conversation of the list. */
    static ContactDetailFragment openFirstThread() throws Exception {
        AppTestSupport.defaultAppWithPermissions();
        // Without this flag, an opening ad could cover the list before the row is tapped.
        AdmobPrefs.getInstance().setShowAdmob(AppTestSupport.app(), true); // the opening ad was seen before
        return tapFirstRow(AppTestSupport.start().get());
    }

    /**
     * Shared by the first open and by the re-open after back in the send test.
     */
    private static ContactDetailFragment tapFirstRow(MainActivity main) {
        ConversationsFragment list = (ConversationsFragment) shown(main, ConversationsFragment.class);
        AppTestSupport.onScreen(list.binding.rcvConversations);
        // findViewHolderForAdapterPosition returns null until a layout pass, which is why the list
        // is brought on screen first.
        AppTestSupport.tap(((MessageViewHolder) list.binding.rcvConversations.findViewHolderForAdapterPosition(0)).binding.itemLayout);
        AppTestSupport.idle();
        ContactDetailFragment thread = (ContactDetailFragment) shown(main, ContactDetailFragment.class);
        assertNotNull("thread screen opened", thread);
        return thread;
    }

    /**
     * Returns the first added fragment that is an instance of type, subclasses included, or null.
     * The cast means main must be a MainActivity.
     */
    static Fragment shown(Activity main, Class<?> type) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
        }
        return null;
    }

    /** Long-presses the newest message and returns its menu. */
    private static Dialog menu(ContactDetailFragment thread) {
        // The long-press always goes to position 0, so every menu action acts on the newest
        // message.
        AppTestSupport.onScreen(holder(thread, 0).getBubbleView()).performLongClick();
        AppTestSupport.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog must be both a MessageActionDialog and showing, or later findViewById calls
        // would hit the wrong dialog.
        assertTrue(menu instanceof MessageActionDialog && menu.isShowing());
        return menu;
    }

    /**
     * May return null if the position has not been laid out; callers pass positions already on
     * screen.
     */
    private static MessageAdapter.ViewHolder holder(ContactDetailFragment thread, int position) {
        RecyclerView list = AppTestSupport.onScreen(thread.getMessageRecycler());
        return (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The row is found by body alone, and the first match wins, so tests give each sent text a
     * unique body.
     */
    private static long outboxId(String body) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), new String[]{"_id"}, "body = ?", new String[]{body}, null)) {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }

    private static int providerType(long id) {
        // The long id goes straight into the selection, so there are no selection arguments.
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), new String[]{"type"}, "_id = " + id, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /**
     * Counts every row in the provider, with no selection, across all threads.
     */
    private static int smsCount() {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), null, null, null, null)) {
            return c.getCount();
        }
    }

    private static int unreadCount() {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), null, "read = 0", null, null)) {
            return c.getCount();
        }
    }

    /**
     * Up to 50 tries with 20 ms sleeps, about 1 s, idling the looper each time so queued work can
     * change the read flags. The final assert reports the count if the wait ran out.
     */
    private static void awaitUnread(int count) throws InterruptedException {
        for (int i = 0; i < 50 && unreadCount() != count; i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        assertEquals(count, unreadCount());
    }

    /**
     * Up to 100 tries, about 2 s, without idling. It returns silently on timeout and leaves
     * failure to the caller's next assertion.
     */
    private static void awaitSent() throws InterruptedException {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        for (int i = 0; i < 100 && sms.getLastSentMultipartTextMessageParams() == null; i++) {
            Thread.sleep(20);
        }
    }

    /**
     * Keeps ContactHelper's order, which the delete tests expect to be newest first.
     */
    private static java.util.List<String> bodies(long threadId) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Phase6ItemMessage m : ContactHelper.getMessagesByThread(threadId)) out.add(m.getBody());
        return out;
    }
}
