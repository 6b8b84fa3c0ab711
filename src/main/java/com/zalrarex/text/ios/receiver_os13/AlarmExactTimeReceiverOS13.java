package com.zalrarex.text.ios.receiver_os13;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.SmsSender;

/**
 * Resends the message whose id is carried by the alarm intent.
 */
public class AlarmExactTimeReceiverOS13 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing KEY_SMS_ID extra gives 0, which is still passed to resendMessage.
        long smsId = intent.getLongExtra("KEY_SMS_ID",0);
        SmsSender.getInstance().resendMessage(smsId, context);
    }

}
