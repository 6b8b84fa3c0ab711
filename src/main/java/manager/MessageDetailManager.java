package manager;

import android.app.AlertDialog;
import android.content.Context;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import app.contacts3.AddressFormatter;
import sms.SmsSender;

/**
 * Shows the details of one message of the thread screen: its text, day and time. A message whose
 * send failed (status 5) can be sent again from there.
 */
public class MessageDetailManager {
    private static MessageDetailManager instance;

    public static MessageDetailManager getInstance() {
        if (instance == null) {
            instance = new MessageDetailManager();
        }
        return instance;
    }

    public void showDetail(Phase6ItemMessage message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(AddressFormatter.formatDate(context, message.getDate()) + " " + AddressFormatter.formatTime(message.getDate()))
                .setMessage(message.getBody())
                .setNegativeButton(R.string.cancel, null);
        if (message.getStatus() == 5) {
            builder.setPositiveButton(R.string.send_again, (dialog, which) -> SmsSender.getInstance().retryFailedMessage(message, context));
        }
        builder.show();
    }
}
