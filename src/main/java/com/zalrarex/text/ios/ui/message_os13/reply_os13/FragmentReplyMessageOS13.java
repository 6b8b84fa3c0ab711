/*
 * Reply screen for one message thread, built on the shared message fragment. newInstance stores
 * the thread and copies its id and number into the base before the fragment is shown. initData
 * then loads the thread's messages and records the number-to-thread-id mapping. onShown places the
 * header below the status bar, titles it and opens the keyboard on the input, and the close icon
 * finishes the hosting activity.
 */
package com.zalrarex.text.ios.ui.message_os13.reply_os13;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model.ItemSelection;
import com.zalrarex.text.ios.model.MessageThread;
import com.zalrarex.text.ios.utils.DimensionUtils;
import com.zalrarex.text.ios.utils.KeyboardUtils;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment;

public class FragmentReplyMessageOS13 extends MessageBaseFragment {

    ImageView imgClose;
    TextView txtNameNumber;
    RelativeLayout relativeReply;

    public static FragmentReplyMessageOS13 newInstance(MessageThread message) {
        // Must be called with a non-null thread, since its id and number are read here.
        FragmentReplyMessageOS13 root = new FragmentReplyMessageOS13();
        root.setReplyMessage(message);
        root.setThreadId(message.getThreadId());
        root.setNumberPhone(message.getNumberPhone());
        return root;
    }

    @Override
    public void bindListeners() {
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.im_close) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reply_message;
    }

    @Override
    public void initData() {
        // Any exception is printed and swallowed; if loading throws, the number-to-thread-id entry
        // is not added.
        try {
            loadMessages(messageThread.getThreadId(), messageThread.getNumberPhone());
            getThreadIdMap().put(messageThread.getNumberPhone(), messageThread.getThreadId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMessages(String threadId, String address) {
        fetchMessages(threadId, address, false);
    }

    public void setReplyMessage(MessageThread messageThread) {
        this.messageThread = messageThread;
    }

    @Override
    public void onShown() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeReply.getLayoutParams();
        // The margin is written into the existing params object, pushing the reply header down by
        // the status bar height.
        params.topMargin = DimensionUtils.getStatusBarHeight((Context) activity);
        try {
            if (messageThread != null) {
                // A null or empty name falls back to the phone number, so a thread named "" shows
                // its number as the title.
                if (messageThread.getName() != null && !messageThread.getName().equals("")) {
                    txtNameNumber.setText(messageThread.getName());
                } else {
                    txtNameNumber.setText(messageThread.getNumberPhone());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Focus is requested before showing the keyboard so the keyboard targets the message
        // input.
        getMessageInput().requestFocus();
        KeyboardUtils.showKeyboard(getMessageInput(), activity);
    }

    @Override
    public void onItemClick(ItemSelection itemSelection, int idx, View view) {

    }

    @Override
    public void onScreenPause() {

    }

    @Override
    public void onScreenStop() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onMessageSent(long idMessage, String msg) {

    }

    @Override
    public void hideLoading() {
        showLoading(false);
    }
}
