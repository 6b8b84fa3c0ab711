/*
 * Handles MMS push broadcasts: the inherited receiver runs first, and then only the custom MMS
 * action triggers extra work. For that action it looks up the latest inbox message and a thread,
 * stores the message, and starts the message service with the thread id. The service is not
 * started when the thread is silenced or its id is zero.
 */
package com.zalrarex.text.ios.receiver_os13;

import android.content.Context;
import android.content.Intent;

import com.android.mms.transaction.PushReceiver;
import com.zalrarex.text.ios.data.ConversationQuery;
import com.zalrarex.text.ios.data.MessageStateManager;
import com.zalrarex.text.ios.model.MessageRecord;
import com.zalrarex.text.ios.model.ThreadRecord;
import com.zalrarex.text.ios.service_os13.MessageAppleServiceOS13;

public class BroadcastMmsOS13 extends PushReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent receiver sees every intent, whatever its action, before the custom action is
        // checked.
        super.onReceive(context, intent);
        if (intent != null && intent.getAction() != null) {
            if(intent.getAction().equals("com.zalrarex.text.ios.MMS_RECEIVER")){
                MessageRecord messageRecord = ConversationQuery.findLatestMessage(context, "inbox");
                ThreadRecord threadRecord = ConversationQuery.findThread(context);
                // If either lookup returns null, nothing is saved and no service starts.
                if (messageRecord != null && threadRecord != null) {
                    final long threadId = threadRecord.getThreadId();
                    MessageStateManager.saveMessage(messageRecord);

                    // The message has already been saved at this point, so a silenced thread or a
                    // zero id only stops the service from starting.
                    if (!MessageStateManager.isSilenced(threadRecord) && threadId != 0) {
                        Intent intentService = new Intent(context, MessageAppleServiceOS13.class);
                        intentService.putExtra("KEY_THREAD_ID", threadId);
                        context.startService(intentService);
                    }
                }
            }
        }
    }
}
