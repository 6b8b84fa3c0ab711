package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

import app.binding.MessageScreenBaseBinding;
import app.chat.ContactDetailFragment;
import app.chats.ConversationsFragment;
import app.conversation.adapter.MessageViewHolder;
import app.data.ContactHelper;
import chat.MessageAdapter;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

/** The thread screen (issue 5): read, send and act on the messages of one conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThreadScreenTest {
    private static final long NOW = System.currentTimeMillis();
    private static final String PEER = "+15550100";

    @Before
    public void setUp() {
        AppTestSupport.host();
    }

    /** Job 1: the thread's messages show newest first with both bubble kinds; opening marks it read. */
    @Test
    public void openingShowsMessagesAndMarksRead() throws Exception {
        ContactDetailFragment thread = openThread();
        RecyclerView list = thread.getMessageRecycler();
        layout(list);

        assertEquals(2, list.getAdapter().getItemCount());
        MessageAdapter.ViewHolder newest = (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        MessageAdapter.ViewHolder older = (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("See you at eight", newest.getBubbleView().getText().toString());
        assertEquals(1, list.getAdapter().getItemViewType(0)); // received bubble
        assertEquals("Great, thanks", older.getBubbleView().getText().toString());
        assertEquals(0, list.getAdapter().getItemViewType(1)); // sent bubble
        assertTrue(older.sentBinding.senderText.getText().length() > 0);

        // stored: the provider's received row is read, and so is the app's thread
        awaitUnread(0);
        assertEquals(1, ContactHelper.getContactById(thread.getThreadId()).getRead());
    }

    /** Job 2: typing and tapping send sends an SMS, stores it in the provider and the database. */
    @Test
    public void typingAndSendingSendsSms() throws Exception {
        ContactDetailFragment thread = openThread();
        MessageScreenBaseBinding b = thread.binding;

        b.layoutSendMessage.editMessage.setText("");
        b.layoutSendMessage.imSent.performClick();
        AppTestSupport.idle();
        assertEquals(2, smsCount());

        b.layoutSendMessage.editMessage.setText("On my way");
        b.layoutSendMessage.imSent.performClick();
        AppTestSupport.idle();
        awaitSent();

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals(PEER, sent.getDestinationAddress());
        assertEquals("On my way", String.join("", sent.getParts()));
        assertEquals(3, smsCount());
        assertTrue(bodies(thread.getThreadId()).contains("On my way"));
        assertEquals("", b.layoutSendMessage.editMessage.getText().toString());
    }

    // ---- helpers ----

    private static ContactDetailFragment openThread() throws Exception {
        AppTestSupport.sms(PEER, "See you at eight", 1, false, NOW - 60_000);
        AppTestSupport.sms(PEER, "Great, thanks", 2, true, NOW - 120_000);
        AppTestSupport.defaultAppWithPermissions();
        MainActivity main = AppTestSupport.start().get();
        ConversationsFragment list = (ConversationsFragment) shown(main, ConversationsFragment.class);
        layout(list.binding.rcvConversations);
        ((MessageViewHolder) list.binding.rcvConversations.findViewHolderForAdapterPosition(0)).binding.itemLayout.performClick();
        AppTestSupport.idle();
        ContactDetailFragment thread = (ContactDetailFragment) shown(main, ContactDetailFragment.class);
        assertNotNull("thread screen opened", thread);
        return thread;
    }

    private static Fragment shown(Activity main, Class<?> type) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
        }
        return null;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 6000);
    }

    private static int smsCount() {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), null, null, null, null)) {
            return c.getCount();
        }
    }

    private static int unreadCount() {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), null, "read = 0", null, null)) {
            return c.getCount();
        }
    }

    private static void awaitUnread(int count) throws InterruptedException {
        for (int i = 0; i < 50 && unreadCount() != count; i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        assertEquals(count, unreadCount());
    }

    private static void awaitSent() throws InterruptedException {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        for (int i = 0; i < 100 && sms.getLastSentMultipartTextMessageParams() == null; i++) {
            Thread.sleep(20);
        }
    }

    private static java.util.List<String> bodies(long threadId) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Phase6ItemMessage m : ContactHelper.getMessagesByThread(threadId)) out.add(m.getBody());
        return out;
    }
}
