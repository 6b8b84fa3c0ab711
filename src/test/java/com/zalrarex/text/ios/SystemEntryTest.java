package com.zalrarex.text.ios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;
import com.renmerel.trueads.fcm.TrueFirebaseMessageService;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.receiver_os13.AlarmExactTimeReceiverOS13;
import com.zalrarex.text.ios.service_os13.MessageAppleServiceOS13;
import com.zalrarex.text.ios.service_os13.MyJobServiceMessage;
import com.zalrarex.text.ios.service_os13.SmsBaseService;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.main_os13.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.data.ContactHelper;
import app.model.MessageThreadItem;
import app.settings.AppConstants;
import sms.SmsSender;

/**
 * The system entry points, reached with the Intents the system sends (SMS_DELIVER with
 * PDUs, the notification's reply and content intents, the alarm, the FCM service), the provider
 * stand-in as the host's SMS store and the app started as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemEntryTest {
    @After
    public void finishActivities() {
        AppTestSupport.finish();
    }

    private static final String ANNA = "+15550100";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.host();
        AppTestSupport.defaultAppWithPermissions();
        AppController.unlockHandled = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(AppTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        smsService();
    }

    /** The phone's SMS service ("isms"), which SmsManager asks for the SMS subscription (1) and the carrier's MMS settings (the defaults). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void smsService() throws Exception {
        Class iSms = Class.forName("com.android.internal.telephony.ISms");
        Object service = Proxy.newProxyInstance(iSms.getClassLoader(), new Class<?>[]{iSms},
                (proxy, method, args) -> method.getName().equals("asBinder") ? android.os.ServiceManager.getService("isms")
                        : method.getReturnType() == int.class ? 1 : method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == Bundle.class ? new Bundle() : null);
        ShadowServiceManager.addBinderService("isms", iSms, (IInterface) service);
    }

    /** An SMS in two parts is joined, stored, notified with a reply action and listed. */
    @Test
    public void incomingSmsIsStoredNotifiedAndListed() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        deliverSms(ANNA, "See you at ", "eight tonight");

        Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"address", "body", "thread_id"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(ANNA, c.getString(0));
        assertEquals("See you at eight tonight", c.getString(1));
        long threadId = c.getLong(2);
        c.close();
        assertEquals("See you at eight tonight", ContactHelper.getLastMessageOfThread(threadId).getBody());

        Notification n = notification((int) threadId);
        assertEquals(ANNA, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See you at eight tonight", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, n.actions.length);
        assertNotNull(n.actions[0].getRemoteInputs());

        AppTestSupport.idle();
        assertTrue(listShows(main, "See you at eight tonight"));
    }

    /** A number on the block list is dropped: nothing stored, no notification. */
    @Test
    public void blockedSenderIsDropped() throws Exception {
        AppTestSupport.start();
        Hawk.put("LIST_BLOCK", new ArrayList<>(Collections.singletonList(ANNA)));
        deliverSms(ANNA, "Buy now");
        Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            assertFalse("channel_id_message_os16_2".equals(n.getChannelId()));
        }
        Hawk.delete("LIST_BLOCK");
    }

    /** Text typed in the notification's reply goes to the sender; the notification goes. */
    @Test
    public void inlineReplySendsTheTextToTheSender() throws Exception {
        AppTestSupport.start();
        deliverSms(ANNA, "Are you coming?");
        long threadId = threadIdOf(ANNA);
        Notification.Action reply = notification((int) threadId).actions[0];

        Intent typed = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence("voice_reply", "On my way");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        reply.actionIntent.send(AppTestSupport.app(), 0, typed);
        runStartedService();

        ShadowSmsManager.TextMultipartParams sent = lastSentSms();
        assertEquals(ANNA, sent.getDestinationAddress());
        assertEquals("On my way", String.join("", sent.getParts()));
        assertNull(shadowOf(notificationManager()).getNotification((int) threadId));
        Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms/"),
                new String[]{"body"}, "address=? AND type<>1", new String[]{ANNA}, null);
        assertTrue(c.moveToFirst());
        assertEquals("On my way", c.getString(0));
        c.close();
    }

    /** Tapping the notification starts the app on that thread. */
    @Test
    public void notificationTapOpensTheThread() throws Exception {
        AppTestSupport.start();
        deliverSms(ANNA, "Call me");
        long threadId = threadIdOf(ANNA);
        Intent tap = shadowOf(notification((int) threadId).contentIntent).getSavedIntent();
        assertEquals(threadId, tap.getLongExtra("KEY_THREAD_ID", 0));

        MainActivity main = AppTestSupport.start(tap).get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_CONTENT_MESSAGE"));
    }

    /** Texts pushed to a peer who uses the app each get a "send as SMS" alarm that resends that text as SMS when it fires. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void timedResendSendsTheMessageAsSms() throws Exception {
        AppTestSupport.sms(ANNA, "Hello", 1, true, System.currentTimeMillis() - 60_000);
        app.chat.ContactDetailFragment thread = ThreadScreenTest.openFirstThread();
        // the push service answers that ANNA is online: texts go by push, with the SMS as fallback
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppTestSupport.app())
                .sendBroadcast(new Intent("check_user_online").putExtra("KEY_CHECK_USER_ONLINE", true));
        for (String text : new String[]{"Running late", "Ten more minutes"}) {
            AppTestSupport.onScreen(thread.binding.layoutSendMessage.editMessage).setText(text);
            AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);
            AppTestSupport.idle();
        }
        assertNull("pushed, not sent as SMS", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());

        ShadowAlarmManager alarms = shadowOf(AppTestSupport.app().getSystemService(AlarmManager.class));
        java.util.List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        String[] expected = {"Running late", "Ten more minutes"};
        for (int i = 0; i < 2; i++) {
            Intent fired = shadowOf(scheduled.get(i).operation).getSavedIntent();
            assertEquals(AlarmExactTimeReceiverOS13.class.getName(), fired.getComponent().getClassName());
            scheduled.get(i).operation.send();
            AppTestSupport.idle();
            ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
            for (int t = 0; t < 50 && (sms.getLastSentMultipartTextMessageParams() == null
                    || !expected[i].equals(String.join("", sms.getLastSentMultipartTextMessageParams().getParts()))); t++) Thread.sleep(50);
            ShadowSmsManager.TextMultipartParams sent = lastSentSms();
            assertEquals(ANNA, sent.getDestinationAddress());
            assertEquals(expected[i], String.join("", sent.getParts()));
        }
    }

    /** The delivery report the phone sends for an SMS the app sent marks it received, in the provider and the app's store. */
    @Test
    public void deliveryReportMarksTheSmsReceived() throws Exception {
        AppTestSupport.sms(ANNA, "Are you coming?", 1, true, System.currentTimeMillis() - 60_000);
        AppTestSupport.start();
        Phase6ItemMessage item = new Phase6ItemMessage();
        item.setThreadId(threadIdOf(ANNA));
        item.setDate(System.currentTimeMillis());
        item.setBody("On my way");
        item.setStatus(4);
        SmsSender.getInstance().sendSms(item, ANNA, AppTestSupport.app(), -1L);
        PendingIntent report = lastSentSms().getDeliveryIntents().get(0);

        report.send(AppTestSupport.app(), Activity.RESULT_OK, null);
        for (int i = 0; i < 100 && ContactHelper.getMessageById(item.getId()).getStatus() != 6; i++) {
            AppTestSupport.idle();
            Thread.sleep(50);
        }
        assertEquals(6, ContactHelper.getMessageById(item.getId()).getStatus());
        Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms/" + item.getId()),
                new String[]{"status"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(Telephony.Sms.STATUS_COMPLETE, c.getInt(0));
        c.close();
    }

    /**
     * An MMS notification (WAP push) is fetched through the phone's MMS service; when the
     * download is done the message is in the provider and the app's store, and notified.
     */
    @Test
    public void incomingMmsIsDownloadedStoredAndNotified() throws Exception {
        AppTestSupport.start();
        String location = "http://mmsc.example/m/4711";
        Intent push = new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION)
                .setType("application/vnd.wap.mms-message")
                .setClassName(AppTestSupport.app(), "com.android.mms.transaction.PushReceiver")
                .putExtra("data", notificationInd(ANNA, location))
                .putExtra("subscription", 1);
        AppTestSupport.app().sendBroadcast(push);
        ShadowSmsManager mms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1));
        for (int i = 0; i < 100 && mms.getLastDownloadedMultimediaMessageParams() == null; i++) {
            AppTestSupport.idle();
            Thread.sleep(50);
        }
        ShadowSmsManager.DownloadMultimediaMessageParams download = mms.getLastDownloadedMultimediaMessageParams();
        assertNotNull("no MMS download asked", download);
        assertEquals(location, download.getLocationUrl());

        // The MMS service writes the fetched m-retrieve.conf where the app asked, then reports.
        String file = shadowOf(download.getDownloadedIntent()).getSavedIntent().getStringExtra("file_path");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(retrieveConf(ANNA, "Photos from the trip"));
        }
        download.getDownloadedIntent().send(AppTestSupport.app(), Activity.RESULT_OK, null);
        long threadId = Telephony.Threads.getOrCreateThreadId(AppTestSupport.app(), ANNA);
        for (int i = 0; i < 100 && shadowOf(notificationManager()).getNotification((int) threadId) == null; i++) {
            AppTestSupport.idle();
            Thread.sleep(50);
        }

        Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://mms/inbox"),
                new String[]{"_id", "thread_id"}, "m_type=132", null, null);
        assertTrue(c.moveToFirst());
        assertEquals(threadId, c.getLong(1));
        c.close();
        assertEquals("Photos from the trip", ContactHelper.getLastMessageOfThread(threadId).getBody());
        assertEquals(ANNA, notification((int) threadId).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** When the phone reports an MMS the app sent as sent, it moves to the sent box. */
    @Test
    public void sentMmsIsMarkedSent() throws Exception {
        Uri row = sendMmsAndReport(Activity.RESULT_OK);
        assertEquals(2, mmsBox(row, 2));
        assertEquals(2, ContactHelper.getLastMessageOfThread(threadIdOf(ANNA)).getType());
    }

    /** An MMS the phone could not send stays failed (the library marks every one sent). */
    @Test
    public void failedMmsStaysFailed() throws Exception {
        Uri row = sendMmsAndReport(SmsManager.MMS_ERROR_UNSPECIFIED);
        assertEquals(5, mmsBox(row, 5));
        assertEquals(5, ContactHelper.getLastMessageOfThread(threadIdOf(ANNA)).getType());
    }

    /** The message job the system runs for a message that came by push stores and notifies it. */
    @Test
    public void messageJobStoresAndNotifiesAPushedMessage() throws Exception {
        AppTestSupport.start();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("KEY_JOB_SERVICE", "new_one_message_received");
        extras.putString("key_data_message", new JSONObject().put("my_number", ANNA).put("you_number", "+15550199")
                .put("content", "Dinner at seven?").put("type_mms", 0).put("date", System.currentTimeMillis()).toString());
        MyJobServiceMessage service = Robolectric.buildService(MyJobServiceMessage.class).create().get();

        assertFalse(service.onStartJob(jobParameters(extras)));
        AppTestSupport.idle();

        long threadId = Telephony.Threads.getOrCreateThreadId(AppTestSupport.app(), ANNA);
        assertEquals("Dinner at seven?", ContactHelper.getLastMessageOfThread(threadId).getBody());
        assertEquals("Dinner at seven?", notification((int) threadId).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** A photo pushed by a peer is fetched from the cloud into the app's folder and stored on the thread. */
    @Test
    public void messageJobFetchesAPushedPhoto() throws Exception {
        AppTestSupport.start();
        File cloud = new File(AppTestSupport.app().getCacheDir(), "cloud");
        cloud.mkdirs();
        Files.write(new File(cloud, "pic.jpg").toPath(), new byte[]{1, 2, 3});
        AmazonS3Client.serveFrom(cloud);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("KEY_JOB_SERVICE", "new_one_message_received");
        extras.putString("key_data_message", new JSONObject().put("my_number", ANNA).put("you_number", "+15550199")
                .put("content", "pic.jpg").put("type_mms", 5).put("date", System.currentTimeMillis()).toString());
        Robolectric.buildService(MyJobServiceMessage.class).create().get().onStartJob(jobParameters(extras));
        long threadId = Telephony.Threads.getOrCreateThreadId(AppTestSupport.app(), ANNA);
        ThreadExtrasTest.await(() -> ContactHelper.getLastMessageOfThread(threadId) != null);
        AmazonS3Client.serveFrom(null);

        File fetched = new File(AppConstants.appDataDir, "pic.jpg");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(fetched.toPath()));
        assertEquals(fetched.getAbsolutePath(), ContactHelper.getLastMessageOfThread(threadId).getFilePath());
    }

    /** A plain tap on the bubble card drawn over other apps opens its thread, and the card goes. */
    @Test
    public void bubbleCardTapOpensTheThread() throws Exception {
        AppTestSupport.start();
        deliverSms(ANNA, "Lunch?");
        long threadId = threadIdOf(ANNA);
        MessageAppleServiceOS13 service = Robolectric.buildService(MessageAppleServiceOS13.class,
                new Intent().putExtra("KEY_THREAD_ID", threadId)).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        View card = AppTestSupport.onScreen(windows.getViews().get(windows.getViews().size() - 1).findViewById(R.id.card_view));
        shadowOf(AppTestSupport.app()).clearNextStartedActivities();

        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 40, 40, 0));
        AppTestSupport.idle();

        Intent open = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(threadId, open.getLongExtra("KEY_THREAD_ID", 0));
        assertFalse(windows.getViews().contains(card.getRootView()));
    }

    /** A contact saved while the app is in the background (MessageObserver) shows in the list on return. */
    @Test
    public void contactChangeRefreshesTheList() throws Exception {
        AppTestSupport.sms(ANNA, "Hi there", 1, true, System.currentTimeMillis() - 60_000);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = AppTestSupport.start();
        MainActivity main = controller.get();
        assertFalse(listShows(main, "Anna Lee"));
        controller.pause().stop();                    // the user goes to the Contacts app

        ArrayList<android.content.ContentProviderOperation> ops = new ArrayList<>();
        ops.add(android.content.ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(android.content.ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "Anna Lee").build());
        ops.add(android.content.ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, ANNA).build());
        AppTestSupport.app().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        AppTestSupport.app().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        AppTestSupport.idle();
        controller.start().resume();                  // and comes back
        AppTestSupport.idle();

        assertTrue(rows(main), listShows(main, "Anna Lee"));
    }

    /** A push message reaches MainActivity through MessageHub and is shown as a notification. */
    @Test
    public void pushMessageIsShownByMainActivity() throws Exception {
        AppTestSupport.start();
        Bundle fcm = new Bundle();
        fcm.putString("gcm.n.title", "New stickers");
        fcm.putString("gcm.n.body", "Ten new packs are in the store");
        RemoteMessage message = new RemoteMessage(fcm);
        TrueFirebaseMessageService service = Robolectric.buildService(TrueFirebaseMessageService.class).create().get();
        service.onMessageReceived(message);
        AppTestSupport.idle();

        Notification n = shadowOf(notificationManager()).getNotification(0);
        assertNotNull(n);
        assertEquals("New stickers", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new packs are in the store", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // --- the host's side ---

    /** Sends SMS_DELIVER as the telephony stack does: one 3GPP PDU per part, then runs the service the receiver started. */
    private static void deliverSms(String from, String... parts) {
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) pdus[i] = deliverPdu(from, parts[i], parts.length > 1 ? i + 1 : 0, parts.length);
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .setPackage(AppTestSupport.app().getPackageName())
                .putExtra("pdus", pdus)
                .putExtra("format", "3gpp")
                .putExtra("subscription", 1);
        AppTestSupport.app().sendBroadcast(intent);
        AppTestSupport.idle();
        runStartedService();
    }

    /** Runs the service the receivers started, as the system would. */
    private static void runStartedService() {
        AppTestSupport.idle();
        Intent started = shadowOf(AppTestSupport.app()).getNextStartedService();
        if (started == null) return;
        assertEquals(SmsBaseService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SmsBaseService.class, started).create().startCommand(0, 1);
        AppTestSupport.idle();
    }

    /**
     * A GSM SMS-DELIVER PDU (3GPP TS 23.040) in UCS-2: no SMSC, international originating address, and
     * for a part of a long message a concatenation header (reference 7, part seq of total).
     */
    private static byte[] deliverPdu(String from, String text, int seq, int total) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);                              // no SMSC address
        out.write(seq > 0 ? 0x44 : 0x04);             // SMS-DELIVER, no more messages, UDHI when concatenated
        String digits = from.replace("+", "");
        out.write(digits.length());
        out.write(0x91);                              // international, ISDN
        for (int i = 0; i < digits.length(); i += 2) {
            int lo = digits.charAt(i) - '0';
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write((hi << 4) | lo);
        }
        out.write(0x00);                              // PID
        out.write(0x08);                              // DCS: UCS-2
        out.write(new byte[]{0x62, 0x21, 0x61, 0x41, 0x00, 0x00, 0x00}, 0, 7); // 2026-12-16 14:00:00 UTC
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        byte[] udh = seq > 0 ? new byte[]{0x05, 0x00, 0x03, 0x07, (byte) total, (byte) seq} : new byte[0];
        out.write(udh.length + body.length);
        out.write(udh, 0, udh.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /** Sends an MMS with an attachment to Anna as the thread screen does; the phone's MMS service reports the result. */
    private static Uri sendMmsAndReport(int result) throws Exception {
        AppTestSupport.sms(ANNA, "Send me the photo", 1, true, System.currentTimeMillis() - 60_000);
        AppTestSupport.start();
        Phase6ItemMessage item = new Phase6ItemMessage();
        item.setThreadId(threadIdOf(ANNA));
        item.setDate(System.currentTimeMillis());
        item.setBody("Here it is");
        item.setType(1);
        item.setStatus(4);
        item.addAttachmentData(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        SmsSender.getInstance().sendMms(item, ANNA, AppTestSupport.app(), false);
        ShadowSmsManager mms = shadowOf(SmsManager.getDefault());
        for (int i = 0; i < 100 && mms.getLastSentMultimediaMessageParams() == null; i++) {
            AppTestSupport.idle();
            Thread.sleep(50);
        }
        ShadowSmsManager.SendMultimediaMessageParams sent = mms.getLastSentMultimediaMessageParams();
        assertNotNull("no MMS sent", sent);
        Uri outbox = Uri.parse(shadowOf(sent.getSentIntent()).getSavedIntent().getStringExtra("content_uri"));
        sent.getSentIntent().send(AppTestSupport.app(), result, null);
        return Uri.parse("content://mms/" + outbox.getLastPathSegment());
    }

    /** The MMS's box once the report has been handled (its receiver works on a thread of its own). */
    private static int mmsBox(Uri row, int expected) throws InterruptedException {
        int box = 0;
        for (int i = 0; i < 100; i++) {
            AppTestSupport.idle();
            Thread.sleep(50);
            Cursor c = AppTestSupport.app().getContentResolver().query(row, new String[]{"msg_box"}, null, null, null);
            assertTrue(c.moveToFirst());
            box = c.getInt(0);
            c.close();
            if (box == expected && i >= 10) break;
        }
        return box;
    }

    /** The parameters the job scheduler hands a job: its id and extras. */
    private static JobParameters jobParameters(PersistableBundle extras) throws Exception {
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (!java.util.Arrays.asList(types).contains(PersistableBundle.class)) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i] == PersistableBundle.class ? extras : types[i] == int.class ? 1
                        : types[i] == boolean.class ? Boolean.FALSE : types[i] == long.class ? 0L : null;
            }
            c.setAccessible(true);
            return (JobParameters) c.newInstance(args);
        }
        throw new AssertionError("no JobParameters constructor");
    }

    /**
     * An m-notification.ind (OMA-MMS-ENC 1.2) as the carrier pushes it: transaction id, version,
     * sender, class, size, expiry and where to fetch the message.
     */
    private static byte[] notificationInd(String from, String location) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(0x82);             // X-Mms-Message-Type: m-notification-ind
        out.write(0x98); text(out, "T4711");          // X-Mms-Transaction-Id
        out.write(0x8D); out.write(0x92);             // X-Mms-MMS-Version: 1.2
        out.write(0x89); address(out, from);          // From
        out.write(0x8A); out.write(0x80);             // X-Mms-Message-Class: personal
        out.write(0x8E); out.write(new byte[]{0x02, 0x04, 0x00}, 0, 3);             // X-Mms-Message-Size: 1024
        out.write(0x88); out.write(new byte[]{0x05, (byte) 0x81, 0x03, 0x09, 0x3A, (byte) 0x80}, 0, 6); // X-Mms-Expiry: in 7 days
        out.write(0x83); text(out, location);         // X-Mms-Content-Location
        return out.toByteArray();
    }

    /** The m-retrieve.conf the MMSC answers with: one text/plain (UTF-8) part. */
    private static byte[] retrieveConf(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(0x84);             // X-Mms-Message-Type: m-retrieve-conf
        out.write(0x98); text(out, "T4711");          // X-Mms-Transaction-Id
        out.write(0x8D); out.write(0x92);             // X-Mms-MMS-Version: 1.2
        out.write(0x85); out.write(new byte[]{0x04, 0x6A, 0x00, 0x00, 0x00}, 0, 5); // Date
        out.write(0x89); address(out, from);          // From
        out.write(0x84); out.write(0xA3);             // Content-Type: application/vnd.wap.multipart.mixed
        byte[] type = {0x03, (byte) 0x83, (byte) 0x81, (byte) 0xEA};  // text/plain; charset=utf-8
        byte[] location = "\u008Etext_0.txt\u0000".getBytes(StandardCharsets.ISO_8859_1); // Content-Location
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        out.write(0x01);                              // one part
        out.write(type.length + location.length);
        out.write(data.length);
        out.write(type, 0, type.length);
        out.write(location, 0, location.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
        out.write(0);
    }

    /** An address field value: length, address-present token, the number. */
    private static void address(ByteArrayOutputStream out, String number) {
        out.write(number.length() + 2);
        out.write(0x80);
        text(out, number);
    }

    private static ShadowSmsManager.TextMultipartParams lastSentSms() throws InterruptedException {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        for (int i = 0; i < 50 && sms.getLastSentMultipartTextMessageParams() == null; i++) Thread.sleep(50);
        assertNotNull("no SMS sent", sms.getLastSentMultipartTextMessageParams());
        return sms.getLastSentMultipartTextMessageParams();
    }

    private static long threadIdOf(String address) {
        Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms/"),
                new String[]{"thread_id"}, "address=?", new String[]{address}, null);
        assertTrue(c.moveToFirst());
        long id = c.getLong(0);
        c.close();
        return id;
    }

    private static NotificationManager notificationManager() {
        return AppTestSupport.app().getSystemService(NotificationManager.class);
    }

    private static Notification notification(int id) {
        Notification n = shadowOf(notificationManager()).getNotification(id);
        assertNotNull("no notification " + id, n);
        return n;
    }

    /** The conversation list's rows (MainViewModel.contactListLive, which ConversationsFragment shows) name or quote text. */
    static boolean listShows(MainActivity main, String text) {
        if (main.getPresenter().contactListLive.getValue() == null) return false;
        for (MessageThreadItem row : main.getPresenter().contactListLive.getValue()) {
            if (text.equals(row.getName()) || text.equals(row.getBody())) return true;
        }
        return false;
    }

    static String rows(MainActivity main) {
        StringBuilder b = new StringBuilder();
        if (main.getPresenter().contactListLive.getValue() != null) {
            for (MessageThreadItem row : main.getPresenter().contactListLive.getValue()) b.append(row.getName()).append('/').append(row.getNumberPhone()).append(';');
        }
        return b.toString();
    }

    static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
