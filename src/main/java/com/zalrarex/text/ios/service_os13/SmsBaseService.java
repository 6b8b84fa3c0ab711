/*
 * Handles two intent actions inside onStartCommand, on the service's main thread, and ends each
 * start with stopSelf(startId). An incoming SMS is inserted into the provider inbox and read back
 * with its conversation. It is then saved through ContactHelper, posted on the EventBus and
 * notified, with a sound unless the thread is muted. A reply becomes a new message with status 4,
 * is sent as MMS or SMS by SmsSender, and then the notification keyed by its thread id is
 * cancelled.
 */
package com.zalrarex.text.ios.service_os13;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;

import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.SmsDelivered;
import com.zalrarex.text.ios.model_os13.SmsReply;

import org.greenrobot.eventbus.EventBus;

import app.data.ContactHelper;
import app.event.MessageState;
import app.model.MessageThreadItem;
import app.notify.NotificationHelper;
import app.notify.SoundPlayer;
import app.sms.SmsThreadManager;
import sms.SmsSender;

/**
 * Does the work the receivers hand on: SMS_DELIVERED (from BroadcastSmsBase) stores an incoming
 * SMS and notifies; REPLY (from RemoteMessagingReceiver) sends the text typed in a notification.
 */
public class SmsBaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches neither branch and falls through to
        // stopSelf.
        String action = intent == null ? null : intent.getAction();
        if ("com.zalrarex.text.ios.SMS_DELIVERED".equals(action)) {
            SmsDelivered sms = (SmsDelivered) intent.getSerializableExtra("value_delivered_sms_message");
            if (sms != null) saveReceivedSms(this, sms);
        } else if ("com.zalrarex.text.ios.receiver_os13.REPLY".equals(action)) {
            SmsReply reply = (SmsReply) intent.getSerializableExtra("com.zalrarex.text.ios.receiver_os13.REPLY");
            if (reply != null) sendReply(this, reply);
        }
        // Stopping by startId keeps the service alive if a later start is still pending.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Stores the SMS in the provider's inbox and the database, then notifies as for a received MMS. */
    private void saveReceivedSms(Context context, SmsDelivered sms) {
        ContentValues values = new ContentValues();
        values.put("address", sms.getNumberAddress());
        values.put("body", sms.getMessageText());
        values.put("date", sms.getDate());
        values.put("read", 0);
        values.put("seen", 0);
        // Box 1 is the inbox, and read and seen set to 0 mark the message as new.
        values.put("type", 1);
        values.put("sub_id", sms.getSubId());
        Uri uri = context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
        // If the provider rejects the insert, nothing is saved, posted or notified.
        if (uri == null) return;

        Phase6ItemMessage messageItem = SmsThreadManager.getSmsById(context, "inbox", ContentUris.parseId(uri));
        if (messageItem == null) return;
        MessageThreadItem threadItem = SmsThreadManager.getConversation(context, messageItem.getThreadId());
        if (threadItem == null) return;

        ContactHelper.saveMessage(messageItem);
        EventBus.getDefault().post(new MessageState(8, messageItem));
        // saveThread returns whether the thread is muted, and that one flag drives both the
        // notification call and the sound.
        boolean muted = ContactHelper.saveThread(threadItem);
        NotificationHelper.wakeAndNotify(muted, context, threadItem, 0);
        if (!muted) new SoundPlayer().playNotificationSound(context);
    }

    /** Sends the reply as the thread screen sends a text, then takes the answered notification away. */
    private void sendReply(Context context, SmsReply reply) {
        Phase6ItemMessage messageItem = new Phase6ItemMessage();
        messageItem.setDate(reply.getDate());
        messageItem.setBody(reply.getContent());
        messageItem.setThreadId(reply.getThreadId());
        // For a text reply, the delivery receiver later overwrites this with 6 or 5 once a report
        // arrives.
        messageItem.setStatus(4);
        if (reply.isTypeMms()) {
            messageItem.setType(1);
            SmsSender.getInstance().sendMms(messageItem, reply.getNumberAddress(), context, false);
        } else {
            messageItem.setType(0);
            SmsSender.getInstance().sendSms(messageItem, reply.getNumberAddress(), context, -1L);
        }
        // The thread id is narrowed to int, so an id beyond the int range wraps: 2^32 + 5 becomes
        // 5.
        NotificationManagerCompat.from(context).cancel((int) reply.getThreadId());
    }
}
