package com.zalrarex.text.ios.receiver_os13;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.klinker.android.send_message.DeliveredReceiver;

import app.data.ContactHelper;

/**
 * The delivery report of an SMS sent by sms/SmsSender ("com.zalrarex.text.ios.SMS_DELIVERED"): the
 * library marks the provider row (status, date_sent); here the message in the app's store becomes 6
 * ("received", as a pushed message's confirmation makes it), or 5 (failed) when it was not delivered.
 */
public class BroadcastMessageDeliveredOS13 extends DeliveredReceiver {
    @Override
    public void onMessageStatusUpdated(Context context, Intent intent, int resultCode) {
        int smsId = intent.getIntExtra("KEY_SMS_ID", 0);
        if (smsId != 0) {
            ContactHelper.setMessageStatus(smsId, resultCode == Activity.RESULT_OK ? 6 : 5);
        }
    }
}
