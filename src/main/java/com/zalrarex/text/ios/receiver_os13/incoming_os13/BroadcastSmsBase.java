/*
 * Receives incoming SMS broadcasts and passes them to SmsBaseService unless the sender is blocked.
 * onReceive joins the parts of the message and checks the sender against the block list stored in
 * Hawk under LIST_BLOCK. Only for an unblocked sender does it call forwardDeliveredSms. That
 * method starts the service with the SMS_DELIVERED action and an SmsDelivered that carries the
 * subscription id, time, text and address.
 */
package com.zalrarex.text.ios.receiver_os13.incoming_os13;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

import com.zalrarex.text.ios.model_os13.SmsDelivered;
import com.zalrarex.text.ios.service_os13.SmsBaseService;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

import app.contacts3.PhoneUtils;

public class BroadcastSmsBase extends BroadcastReceiver {

    private void forwardDeliveredSms(Context context, int subId, String messageText, String numberAddress) {
        try {
            Intent sendIntent = new Intent(context, SmsBaseService.class);
            Bundle bundle = new Bundle();
            sendIntent.setAction("com.zalrarex.text.ios.SMS_DELIVERED");
            bundle.putSerializable("value_delivered_sms_message", new SmsDelivered(subId, System.currentTimeMillis(), messageText, numberAddress));
            sendIntent.putExtras(bundle);
            context.startService(sendIntent);
        } catch (IllegalArgumentException e ) {
            // Logged and swallowed, so this message never reaches the service.
            AppLogger.logError(e);
            Log.w("TAG", "Failed to restart DownloadService (process is idle).");
        } catch (IllegalStateException e){
            AppLogger.logError(e);
            Log.w("TAG", "Failed to restart DownloadService (app is in background, foregroundAllowed == false)");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        // -1 when the broadcast carries no subscription extra.
        int subId = bundle.getInt("subscription", -1);
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        String messageText = "", numberAddress = "";
        if (messages != null) {
            // Parts of a long message are joined in order, so parts "Hel" and "lo" give "Hello".
            // The address comes from the last part, and both values stay empty when there are no
            // parts.
            for (SmsMessage sms : messages) {
                numberAddress = sms.getOriginatingAddress();
                messageText += sms.getDisplayMessageBody();
            }
        }
        // Drop messages from blocked numbers
        List<String> arrBlock = new ArrayList<>(Hawk.get("LIST_BLOCK", new ArrayList<String>()));
        // Index of the first matching block entry, or -1 if none matches; only the -1 case is
        // forwarded.
        int blockedIndex = -1;
        for (int i = 0; i < arrBlock.size(); i++) {
            if (PhoneUtils.isSameNumber(numberAddress, arrBlock.get(i))) {
                blockedIndex = i;
                break;
            }
        }
        if (blockedIndex == -1)
            forwardDeliveredSms(context, subId, messageText, numberAddress);

    }
}
