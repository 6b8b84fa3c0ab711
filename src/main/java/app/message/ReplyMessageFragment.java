/*
 * A reply screen for one conversation, built on MessageBaseFragment. newInstance copies the
 * conversation, its thread id and its number into the fragment. The overridden hooks then load the
 * thread, show the contact's name or number, give the input field focus and open the keyboard. The
 * fragment registers on the EventBus in initPresenter and unregisters in release. On the main
 * thread it handles kind 3, which switches to another conversation and reruns setup, and kind 8,
 * which reloads the current thread. Both send paths delegate to base-class methods with false, and
 * five hooks are left empty.
 */
package app.message;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import app.contacts3.ScreenUtils;
import app.contacts3.ViewUtils;

import app.binding.AbstractChatBinding;

import app.event.MessageState;

import app.model.MessageThreadItem;

public class ReplyMessageFragment extends MessageBaseFragment<AbstractChatBinding> {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reply_message;
    }

    @Override
    public void release() {
        super.release();
        // The isRegistered check makes this a no-op when nothing was registered or when release
        // runs twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void applyTheme() {

    }

    public static ReplyMessageFragment newInstance(MessageThreadItem conversation) {
        ReplyMessageFragment fragment = new ReplyMessageFragment();
        fragment.setConversation(conversation);
        fragment.setThreadId(conversation.getThreadId());
        fragment.setPhoneAddress(conversation.getNumberPhone());
        return fragment;
    }

    @Override
    public void initThreadData() {
        try {
            onThreadUpdated(conversation.getThreadId(), conversation.getNumberPhone());
            // The number is also mapped to its thread id in the recipient map. Any exception, such
            // as from a null conversation, is printed and otherwise ignored.
            getRecipientNumbers().put(conversation.getNumberPhone(), conversation.getThreadId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListeners() {
        binding.closeImage.setOnClickListener(this);
    }

    @Override
    public void setupBottomSheetBehavior() {
        ((LinearLayout.LayoutParams) binding.replyLayout.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight(requireActivity());
        // The number is shown when the name is null or empty, otherwise the name. The margin set
        // just above moves the reply layout down by the status bar height.
        try {
            if (conversation != null) {
                if (conversation.getName() == null || conversation.getName().equals("")) {
                    binding.nameNumberText.setText(conversation.getNumberPhone());
                } else {
                    binding.nameNumberText.setText(conversation.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getEditText().requestFocus();
        ViewUtils.showKeyboard(getEditText(), requireActivity());
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Guarded so a second call does not register again, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onPreClick(View view) {
        // Only the view with id im_close acts, and it finishes the hosting activity. Clicks on any
        // other view are ignored.
        if (view.getId() == R.id.im_close) {
            requireActivity().finish();
        }
    }

    @Override
    protected void setInputEnabled(boolean inputEnabled) {

    }

    @Override
    public void onItemClick(int position, Phase6ItemMessage item, int viewType, View extraView) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState messageEvent) {
        switch (messageEvent.getKind()) {
            // Kind 3 carries a new conversation. The number and thread id are updated before
            // initThreadData so the reload and the header use the new conversation.
            case 3:
                conversation = messageEvent.getPart();
                setPhoneAddress(conversation.getNumberPhone());
                setThreadId(conversation.getThreadId());
                initThreadData();
                setupBottomSheetBehavior();
                break;
            case 8:
                // Kind 8 reloads the current conversation's thread, using the stored phone address
                // rather than the conversation's number.
                onThreadUpdated(conversation.getThreadId(), phoneAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendTextMessage(String message, String imageUri) {
        // Text and image both go through the base-class media send, with false as the last
        // argument.
        sendMediaMessage(message, imageUri, false);
    }

    @Override
    public void sendComposedMessage() {
        sendMessage(false);
    }

    @Override
    public void releaseResources() {

    }
}
