/*
 * Sends upstream Firebase Cloud Messaging messages to the project's sender ID for presence checks,
 * token registration, delivery confirmation and new-message notices. It also arms an exact alarm
 * that delivers a message ID to AlarmExactTimeReceiverOS13. notifyMessageReceived is the main
 * path: it normalises the recipient number to E.164, serialises the message with buildMessageJson,
 * sends it, and then schedules the alarm. cancelSmsAlarm removes that alarm for the same message
 * ID. One shared instance comes from getInstance, and every send reuses the sender ID that was
 * read once at construction.
 */
package app.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.receiver_os13.AlarmExactTimeReceiverOS13;

import org.json.JSONException;
import org.json.JSONObject;

import app.contacts3.PhoneUtils;
import prefs.PreferenceStore;

public class SmsPushSender {

    /**
     * Created lazily by getInstance, but the public constructor can still build separate
     * instances.
     */
    private static SmsPushSender inst;
    /**
     * Read from the default FirebaseApp when the object is built, so Firebase must already be
     * initialised. Every message is addressed to this ID at gcm.googleapis.com.
     */
    private final String senderId;

    public SmsPushSender() {
        this.senderId = FirebaseApp.getInstance().getOptions().getGcmSenderId();

    }

    public static SmsPushSender getInstance() {
        if (inst == null) {
            inst = new SmsPushSender();
        }
        return inst;
    }

    /**
     * Null or empty numbers send nothing. If E.164 formatting with the app's country code yields
     * null or empty, the number is sent as given.
     */
    public void checkUserOnline(String phoneNumber) {
        if (phoneNumber != null) {
            if (!phoneNumber.isEmpty()) {
                String phoneNumberE164 = PhoneUtils.formatNumberToE164(phoneNumber, AppController.getInstance().getCountryCode());
                if (phoneNumberE164 == null || phoneNumberE164.isEmpty()) {
                    phoneNumberE164 = phoneNumber;
                }
                FirebaseMessaging.getInstance()
                        .send(new RemoteMessage.Builder(senderId + "@gcm.googleapis.com")
                                .setMessageId("check_user_online")
                                .addData("phone_number", phoneNumberE164)
                                .build());
            }
        }
    }

    /**
     * Rebuilds a PendingIntent with the same receiver class and the same request code, the message
     * ID cast to int, that scheduleSmsAlarm uses. Alarm matching compares intents by filter
     * equality, which ignores extras, so this intent without KEY_SMS_ID still cancels the alarm
     * scheduled for messageId.
     */
    public void cancelSmsAlarm(Context context, long messageId) {
        Intent alarmIntent = new Intent(context, AlarmExactTimeReceiverOS13.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
            context,
            (int) messageId,
            alarmIntent,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_CANCEL_CURRENT
        );
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    // Fires after the configured "send as SMS" delay (in minutes) for this message.
    private void scheduleSmsAlarm(Context context, long messageId) {
        // Minutes to wait; the default is 1000 when the preference is unset.
        int timeToLive = PreferenceStore.getInstance(context).getInt("key_time_send_as_sms", 1000);
        // The multiply is done in long: the default 1000 minutes puts the alarm 60,000,000 ms
        // (about 16.7 hours) ahead, while an int multiply would overflow above 35,791 minutes. The
        // result is an absolute wall-clock time, not a delay.
        long delayMs = System.currentTimeMillis() + timeToLive * 60L * 1000L;
        Intent alarmIntent = new Intent(context, AlarmExactTimeReceiverOS13.class);
        // The receiver reads the message ID from this extra, and cancelSmsAlarm must reproduce the
        // int request code below to find this alarm.
        alarmIntent.putExtra("KEY_SMS_ID", messageId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
            context,
            (int) messageId,
            alarmIntent,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_CANCEL_CURRENT
        );
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 23 the code uses setAlarmClock, which fires even in Doze and appears as an
        // upcoming alarm. Older versions use setExact with type 0, RTC_WAKEUP, which takes
        // wall-clock time and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(delayMs, pendingIntent), pendingIntent);
        } else {
            alarmManager.setExact(0, delayMs, pendingIntent);
        }
    }

    public void notifyMessageReceived(Context context, String toNumber, Phase6ItemMessage phase6ItemMessage) {
        if (toNumber != null) {
            if (toNumber.length() >= 1) {
                // Reads the same preference as scheduleSmsAlarm, so the advertised lifetime and
                // the alarm agree. It is sent in seconds, so the default 1000 becomes "60000".
                int timeToLive = PreferenceStore.getInstance(context).getInt("key_time_send_as_sms", 1000);
                String phoneNumberE164 = PhoneUtils.formatNumberToE164(toNumber, AppController.getInstance().getCountryCode());
                if (!(phoneNumberE164 == null || phoneNumberE164.isEmpty())) {
                    toNumber = phoneNumberE164;
                }
                String messageJson = buildMessageJson(context, phase6ItemMessage, toNumber);
                // The message ID embeds the item ID so each notice is distinct. A TTL of 1 second
                // means FCM discards the notice if it cannot be delivered almost at once.
                FirebaseMessaging.getInstance()
                        .send(new RemoteMessage.Builder(senderId + "@gcm.googleapis.com")
                                .setMessageId("new_one_message_received@" + phase6ItemMessage.getId())
                                .addData("msg_data", messageJson)
                                .addData("msg_to_number", toNumber)
                                .addData("msg_id", String.valueOf(phase6ItemMessage.getId()))
                                .addData("msg_time_live", timeToLive * 60 + "")
                                .setTtl(1)
                                .build());
                // Scheduled right after the send call, whatever the delivery outcome.
                // cancelSmsAlarm with the same ID stops it.
                scheduleSmsAlarm(context, phase6ItemMessage.getId());
            }
        }
    }

    /**
     * With no stored number, the empty default makes registerToken return without sending.
     */
    public void registerTokenForSelf(Context context, String token) {
        String toNumber = PreferenceStore.getInstance(context).getString("KEY_MY_PHONE_NUMBER", "");
        registerToken(toNumber, token);
    }

    /**
     * Any null or empty argument returns silently. Otherwise it sends the token, the number as
     * given (not reformatted) and the device manufacturer.
     */
    public void registerToken(String phoneNumber, String token) {
        if (phoneNumber == null) {
            return;
        }
        if (token == null) {
            return;
        }
        if (phoneNumber.length() < 1) {
            return;
        }
        if (token.length() < 1) {
            return;
        }
        FirebaseMessaging.getInstance()
                .send(new RemoteMessage.Builder(senderId + "@gcm.googleapis.com")
                        .setMessageId("register_token")
                        .addData("token", token)
                        .addData("phone_number", phoneNumber)
                        .addData("manufacturer", Build.MANUFACTURER)
                        .build());
    }

    /**
     * Has no null checks. A TTL of 0 asks for immediate delivery or a discard.
     */
    public void confirmMessage(String msgId, String toNumber) {
        FirebaseMessaging.getInstance()
                .send(new RemoteMessage.Builder(senderId + "@gcm.googleapis.com")
                        .setMessageId("confirm_message")
                        .addData("msg_to", toNumber)
                        .addData("msg_id", msgId)
                        .setTtl(0)
                        .build());
    }

    /**
     * Returns null if any put throws JSONException. "you_number" is the recipient as passed in,
     * already in E.164 form when called from notifyMessageReceived after successful formatting.
     */
    public String buildMessageJson(Context context, Phase6ItemMessage phase6ItemMessage, String toNumber) {
        String myNumber = PreferenceStore.getInstance(context).getString("KEY_MY_PHONE_NUMBER", "");
        JSONObject json = new JSONObject();
        try {
            json.put("id_message", phase6ItemMessage.getId());
            json.put("my_number", myNumber);
            json.put("you_number", toNumber);
            json.put("content", phase6ItemMessage.getBody());
            json.put("type_mms", phase6ItemMessage.getTypeMMS());
            json.put("date", phase6ItemMessage.getDate());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
