/*
 * Updates an MMS after the send library reports its result. updateInInternalDatabase lets the
 * library mark the message only on success. onMessageStatusUpdated finds the message by the id at
 * the end of content_uri and sets it to box 2 on success or 5 otherwise. It deletes an earlier
 * failed copy if one is named and writes the box to the provider. If ContactHelper knows the
 * message, it then updates the stored date and type, removes the file at file_path and posts
 * MessageState 8.
 */
package com.zalrarex.text.ios.receiver_os13.mms;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;


import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import java.io.File;

import app.data.ContactHelper;

import app.sms.SmsThreadManager;

import app.event.MessageState;

import org.greenrobot.eventbus.EventBus;

public class MmsSentReceiver extends com.klinker.android.send_message.MmsSentReceiver {

    /** The library then marks the MMS sent (msg_box 2) whatever the result: only a sent one. */
    @Override
    public void updateInInternalDatabase(Context context, Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) super.updateInInternalDatabase(context, intent, resultCode);
    }

    @Override
    public void onMessageStatusUpdated(Context context, Intent intent, int resultCode) {
        String uriString = intent.getStringExtra("content_uri");
        String filePath = intent.getStringExtra("file_path");
        Phase6ItemMessage messageItem = SmsThreadManager.findMmsById(context, uriString.substring(uriString.lastIndexOf("/") + 1));
        if (messageItem != null) {
            ContentValues values = new ContentValues();
            messageItem.setType(resultCode == Activity.RESULT_OK ? 2 : 5);
            values.put("msg_box", Integer.valueOf(resultCode == Activity.RESULT_OK ? 2 : 5));

            int failMessageId = intent.getIntExtra("KEY_SMS_FAILED_ID", -1);
            if (failMessageId != -1) {
                try {
                    ContactHelper.deleteMessage((long) failMessageId, messageItem.getThreadId());
                    SmsThreadManager.deleteSmsOrMms((long) failMessageId, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //update message
            Phase6ItemMessage oldMessageItem = ContactHelper.getMessageByType(messageItem.getId(), messageItem.getMessageType());
            // oldMessageItem is read before this update; when it is null the method returns right
            // after it, leaving the file in place and posting no event.
            context.getContentResolver().update(Uri.parse(uriString), values, null, null);
            if (oldMessageItem == null) return;

            ContactHelper.getDb().updateMessage(messageItem.getDate(),
                    messageItem.getType(),
                    messageItem.getMessageType(),
                    oldMessageItem.getId());

            // The boolean result of delete is ignored, so a file that cannot be removed goes
            // unnoticed.
            new File(filePath).delete();
            EventBus.getDefault().post(new MessageState(8, messageItem));

        }

    }
}
