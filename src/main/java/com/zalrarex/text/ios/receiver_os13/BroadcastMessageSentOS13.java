/*
 * Records the outcome of an outgoing SMS when the app's SMS_SENT broadcast arrives. onReceive
 * drops intents that have no action and passes the rest to handleSentStatus. That method looks the
 * message up in the outbox by id and marks it type 2 (sent) on success or 5 (failed) otherwise. It
 * then removes an earlier failed copy if one is named, and writes the type to the provider and
 * then to ContactHelper.
 */
package com.zalrarex.text.ios.receiver_os13;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import logging.AppLogger;

import app.data.ContactHelper;

import app.sms.SmsThreadManager;

public class BroadcastMessageSentOS13 extends BroadcastReceiver {
    public void handleSentStatus(String action, Context context, Intent intent) {
        if ("com.zalrarex.text.ios.SMS_SENT".equals(action)) {
            int smsId = intent.getIntExtra("KEY_SMS_ID", 0);
            // -1 means no earlier failed message is named, so the deletion step is skipped.
            int failMessageId = intent.getIntExtra("KEY_SMS_FAILED_ID", -1);
            Phase6ItemMessage messageItem = SmsThreadManager.getSmsById(context, "outbox", smsId);
            if (messageItem != null) {
                ContentValues values = new ContentValues();
                AppLogger.log("jdoe getResultCode:" + getResultCode());
                // Only RESULT_OK counts as sent; any other result code marks the message failed.
                if (getResultCode() == Activity.RESULT_OK) {
                    values.put("type", Integer.valueOf(2));
                    messageItem.setType(2);
                } else {
                    values.put("type", Integer.valueOf(5));
                    messageItem.setType(5);
                }
                if (failMessageId != -1) {
                    // A failing delete is only printed, so the status update below still runs.
                    try {
                        ContactHelper.deleteMessage((long) failMessageId, messageItem.getThreadId());
                        SmsThreadManager.deleteSmsOrMms((long) failMessageId, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                context.getContentResolver().update(Uri.parse("content://sms/sent"), values, "_id=" + messageItem.getId(), null);
                AppLogger.log("jdoe updateContentMessage getType:" + messageItem.getType());
                // Runs after the provider update and reuses the type set on messageItem, so both
                // stores hold the same value.
                ContactHelper.setMessageStatus(messageItem.getId(), messageItem.getType());
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            AppLogger.log("jdoe action:" + action);
            if (action != null) {
                handleSentStatus(action, context, intent);
            }
        }
    }

}
