/*
 * Turns a reply typed into a notification into a send request. onReceive reads the RemoteInput
 * text under "voice_reply" and wraps it in an SmsReply with the current time, thread id, address
 * and MMS flag. startReplyService then hands that SmsReply to SmsBaseService under the same REPLY
 * action string.
 */
package com.zalrarex.text.ios.receiver_os13;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.RemoteInput;

import com.zalrarex.text.ios.model_os13.SmsReply;
import com.zalrarex.text.ios.service_os13.SmsBaseService;

public class RemoteMessagingReceiver extends BroadcastReceiver {

    private void startReplyService(Context context, SmsReply smsReply){
        try {
            Intent sendIntent = new Intent(context, SmsBaseService.class);
            Bundle bundle = new Bundle();
            sendIntent.setAction("com.zalrarex.text.ios.receiver_os13.REPLY");
            bundle.putSerializable("com.zalrarex.text.ios.receiver_os13.REPLY",smsReply);
            sendIntent.putExtras(bundle);
            context.startService(sendIntent);
        } catch (IllegalArgumentException i) {
            // startService can throw when the service may not be started from the background; both
            // cases only log, so the reply is dropped.
            Log.w("TAG", "Failed to restart DownloadService (process is idle).");
        } catch (IllegalStateException e){
            Log.w("TAG", "Failed to restart DownloadService (app is in background, foregroundAllowed == false)");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.zalrarex.text.ios.receiver_os13.REPLY")) {
            Bundle bundle = RemoteInput.getResultsFromIntent(intent);
            // With no RemoteInput results the text is empty; missing extras fall back to thread 0,
            // a null address and false.
            SmsReply smsReply = new SmsReply(bundle == null ? "" : bundle.getCharSequence("voice_reply").toString(), System.currentTimeMillis(),
                    intent.getLongExtra("KEY_THREAD_ID",0L), intent.getStringExtra("KEY_NUMBER_ADDRESS"), intent.getBooleanExtra("key_type_mms",false));

            startReplyService(context,smsReply);
        }
    }
}
