/*
 * Forwards every content change as a MessageState of kind 20 unless
 * AppController.messageObserverPaused is set; with a null handler, onChange runs on the notifying
 * thread.
 */
package app.observer;

import android.database.ContentObserver;
import android.net.Uri;

import app.event.MessageState;

import org.greenrobot.eventbus.EventBus;

import com.zalrarex.text.ios.AppController;

public class MessageObserver extends ContentObserver {
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (!AppController.messageObserverPaused)
            EventBus.getDefault().post(new MessageState(20));
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Changes made by this process are reported too.
        return true;
    }

    public MessageObserver() {
        super(null);
    }
}
