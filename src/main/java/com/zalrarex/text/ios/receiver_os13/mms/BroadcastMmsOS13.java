/*
 * Handles a received MMS. The message id is taken from the end of the message URI, and the message
 * and its conversation are loaded. Only when both exist is the message saved, a MessageState with
 * code 8 posted on the EventBus, and a notification raised for the saved thread.
 */
package com.zalrarex.text.ios.receiver_os13.mms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.klinker.android.send_message.MmsReceivedReceiver;

import logging.AppLogger;

import app.data.ContactHelper;

import app.event.MessageState;

import app.model.MessageThreadItem;

import app.notify.NotificationHelper;

import app.sms.SmsThreadManager;

import org.greenrobot.eventbus.EventBus;


public class BroadcastMmsOS13 extends MmsReceivedReceiver {
    @Override
    public void onMessageReceived(Context context, Uri intent)
    {
        Uri messageUri = intent;
        AppLogger.log("jdoe messageUri:" + messageUri);
        String messageId = messageUri.toString().substring(messageUri.toString().lastIndexOf("/") + 1);
        Phase6ItemMessage messageItem = SmsThreadManager.findMmsById(context, messageId);
        if (messageItem != null) {
            MessageThreadItem threadItem = SmsThreadManager.getConversation(context, messageItem.getThreadId());
            if (threadItem != null) {
                ContactHelper.saveMessage(messageItem);
                EventBus.getDefault().post(new MessageState(8, messageItem));
                NotificationHelper.wakeAndNotify(ContactHelper.saveThread(threadItem), context, threadItem, 1);
            }
        }
    }

    @Override
    public void onError(Context context, String messageUri) {
        // Errors are only logged; nothing is saved or notified.
        AppLogger.log(String.valueOf(messageUri));
    }
}
