package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.model_os13.ItemContactOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.binding.ChatDetailBinding;
import app.binding.ConstraintListBinding;
import app.chats.ConversationsFragment;
import app.contact.NewMessageFragment;
import app.data.ContactHelper;
import app.dialog.AddQuickResponseDialog;
import app.dialog.EditQuickResponseDialog;
import app.message.ReplyMessageFragment;
import app.model.ProgressItem;
import app.quickreply.QuickResponseFragment;
import app.quickreply.QuickResponseSheet;
import contacts.SearchableContactAdapter;

/** New message, reply from a notification, quick responses — from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewMessageTest {
    @After
    public void finishActivities() {
        AppTestSupport.finish();
    }

    /**
     * One number serves for both the seeded message and the contact, so the contact search and the
     * thread lookup both resolve to the same person.
     */
    private static final String ALICE = "+15550100";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.host();
        // This seeded message is the only one for ALICE, so
        // newMessageWithoutRecipientAsksForNumber can expect exactly one body when nothing new was
        // sent, and replyFromNotification can expect "See you at eight" in the thread.
        AppTestSupport.sms(ALICE, "See you at eight", 1, true, System.currentTimeMillis() - 60_000);
        // Searching "Ali" then matches this one contact, whose chip reads "Alice Smith".
        contact("Alice", "Smith", ALICE);
        AppTestSupport.defaultAppWithPermissions();
        // The open-app ad was shown on an earlier start, so Splash goes straight on to Main.
        app.admob.AdmobPrefs.getInstance().setShowAdmob(AppTestSupport.app(), true);
    }

    /** New message: suggest, add chips (contact and typed number), remove a chip, send to one recipient. */
    @Test
    public void newMessageRecipientsAndSend() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        ConversationsFragment list = find(main, ConversationsFragment.class);
        // The new-SMS icon on the conversations list opens the NewMessageFragment that is looked
        // up next.
        AppTestSupport.tap(list.binding.imTabNewSmsColor);
        AppTestSupport.idle();
        NewMessageFragment screen = find(main, NewMessageFragment.class);
        ChatDetailBinding b = screen.binding;
        // A layout pass is needed before searchField, which reads the search EditText from the
        // bound rows of recyclerAddContact.
        layout(main);
        EditText search = searchField(b);

        search.setText("Ali");
        AppTestSupport.idle();
        layout(main);
        assertEquals(View.VISIBLE, b.listViewContact.getVisibility());
        // Only one contact was seeded, so the prefix "Ali" must give exactly one suggestion row.
        assertEquals("suggestions", 1, b.listViewContact.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows not laid out, which is why layout
        // runs just before it.
        View row = AppTestSupport.onScreen(b.listViewContact).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(AppTestSupport.onScreen(row)).contains("Alice Smith"));
        AppTestSupport.tap(row);
        AppTestSupport.idle();
        layout(main);
        assertEquals(List.of("Alice Smith"), chips(b));

        // searchField is read again rather than reused, because adding a chip rebinds the To: row;
        // the trailing comma commits the typed digits as a chip.
        searchField(b).setText("5550123,");
        AppTestSupport.idle();
        layout(main);
        assertEquals(List.of("Alice Smith", "5550123"), chips(b));

        // Delete on the empty field marks the last chip, a second delete removes it.
        pressDelete(searchField(b));
        pressDelete(searchField(b));
        AppTestSupport.idle();
        layout(main);
        assertEquals(List.of("Alice Smith"), chips(b));

        AppTestSupport.onScreen(b.layoutSendMessage.editMessage).setText("Dinner at eight?");
        AppTestSupport.tap(b.layoutSendMessage.imSent);
        AppTestSupport.idle();
        // The tap only starts the send, so the test polls until the shadow SmsManager records it
        // before reading the provider.
        awaitSent();
        AppTestSupport.idle();
        // The failure message prints every body stored for ALICE, which shows whether the text
        // went to another address or was not stored at all.
        assertTrue("sent to Alice's thread: " + smsBodies(ALICE), smsBodies(ALICE).contains("Dinner at eight?"));
    }

    /** New message to two recipients: each gets the text; the screen turns to the detail of the last one, whose contact info opens. */
    @Test
    public void newMessageGroupSendThenDetail() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        AppTestSupport.tap(find(main, ConversationsFragment.class).binding.imTabNewSmsColor);
        AppTestSupport.idle();
        NewMessageFragment screen = find(main, NewMessageFragment.class);
        ChatDetailBinding b = screen.binding;
        layout(main);
        // The typed number is committed before the contact is picked, and the assertion below
        // checks that chips keep that order.
        searchField(b).setText("5550123,");
        AppTestSupport.idle();
        searchField(b).setText("Ali");
        AppTestSupport.idle();
        layout(main);
        AppTestSupport.tap(AppTestSupport.onScreen(b.listViewContact).findViewHolderForAdapterPosition(0).itemView);
        AppTestSupport.idle();
        layout(main);
        assertEquals(List.of("5550123", "Alice Smith"), chips(b));

        AppTestSupport.onScreen(b.layoutSendMessage.editMessage).setText("Party on Friday");
        AppTestSupport.tap(b.layoutSendMessage.imSent);
        AppTestSupport.idle();
        awaitSent();
        AppTestSupport.idle();
        assertTrue(smsBodies(ALICE).contains("Party on Friday"));
        assertTrue(smsBodies("5550123").contains("Party on Friday"));

        // After a group send the composer turns into the detail of a thread; the doc comment says
        // it is the last recipient's.
        assertEquals(View.VISIBLE, b.detailLayout.getVisibility());
        AppTestSupport.tap(b.imageAddContact);
        AppTestSupport.idle();
        // find throws an AssertionError when the fragment is absent, so this call is itself the
        // check that contact info opened.
        find(main, app.contact3.ContactDetailFragment.class);
    }

    /** New message: sending with no recipient (one added and removed) shows "enter phone number". */
    @Test
    public void newMessageWithoutRecipientAsksForNumber() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        AppTestSupport.tap(find(main, ConversationsFragment.class).binding.imTabNewSmsColor);
        AppTestSupport.idle();
        NewMessageFragment screen = find(main, NewMessageFragment.class);
        // a recipient typed and removed again: the composer stays, with no one to send to
        layout(main);
        searchField(screen.binding).setText("5550123,");
        AppTestSupport.idle();
        // As in the first test, the first delete only marks the chip and the second removes it,
        // which leaves the recipient list empty.
        pressDelete(searchField(screen.binding));
        pressDelete(searchField(screen.binding));
        AppTestSupport.idle();
        assertEquals(List.of(), chips(screen.binding));
        AppTestSupport.onScreen(screen.binding.layoutSendMessage.editMessage).setText("Hello?");
        AppTestSupport.tap(screen.binding.layoutSendMessage.imSent);
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.enter_phone_number), ShadowToast.getTextOfLatestToast());
        // The count is still one, the seeded message, so the refused send stored nothing.
        assertTrue(smsBodies(ALICE).size() == 1);
    }

    /** Reply: the notification card starts Splash with the thread id; the reply screen shows the thread and sends. */
    @Test
    public void replyFromNotification() throws Exception {
        // The app is started once before the lookup, and the id is checked to be non-zero so that
        // a missing thread fails here rather than on the reply screen.
        AppTestSupport.start();
        long threadId = ContactHelper.getThreadIdByNumber(ALICE);
        assertTrue(threadId != 0);
        // The intent targets SplashActivity, as the notification card does, and carries the thread
        // id and KEY_FROM_NOTIFICATION set to false; start(open).get() yields the MainActivity
        // that Splash leads to.
        Intent open = new Intent(AppTestSupport.app(), com.zalrarex.text.ios.ui.main_os13.SplashActivity.class)
                .putExtra("KEY_THREAD_ID", threadId).putExtra("KEY_FROM_NOTIFICATION", false);
        MainActivity main = AppTestSupport.start(open).get();
        ReplyMessageFragment reply = find(main, ReplyMessageFragment.class);
        layout(main);
        assertTrue(rowTexts(reply.binding.recyclerView).toString(), rowTexts(reply.binding.recyclerView).contains("See you at eight"));
        AppTestSupport.onScreen(reply.binding.layoutSendMessage.editMessage).setText("On my way");
        AppTestSupport.tap(reply.binding.layoutSendMessage.imSent);
        AppTestSupport.idle();
        awaitSent();
        AppTestSupport.idle();
        assertTrue(smsBodies(ALICE).contains("On my way"));
    }

    /** Quick responses: from the thread's quick-text sheet; add (empty refused), edit, delete; kept in the database. */
    @Test
    public void quickResponses() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        ConversationsFragment list = find(main, ConversationsFragment.class);
        // The thread is opened by calling openChatMessage with the contact loaded by thread id,
        // rather than by tapping a row in the list.
        list.openChatMessage(ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(ALICE)));
        AppTestSupport.idle();
        app.chat.ContactDetailFragment thread = find(main, app.chat.ContactDetailFragment.class);
        layout(main);
        AppTestSupport.tap(thread.binding.layoutSendMessage.imTabEmoji);
        AppTestSupport.idle();
        // The emoji button shows the tab layout; tapping the tab at index 5 brings up the
        // QuickResponseSheet found next.
        AppTestSupport.tap(thread.binding.layoutSendMessage.tabLayout.getTabAt(5).view);
        AppTestSupport.idle();
        layout(main);
        QuickResponseSheet sheet = find(main, QuickResponseSheet.class);
        // Tapping the sheet's background image opens the full QuickResponseFragment, whose binding
        // drives the rest of the test.
        AppTestSupport.tap(sheet.binding.imageBackground);
        AppTestSupport.idle();
        QuickResponseFragment screen = find(main, QuickResponseFragment.class);
        ConstraintListBinding b = screen.binding;

        AppTestSupport.tap(b.iconPrimary);
        AppTestSupport.idle();
        AddQuickResponseDialog add = find(main, AddQuickResponseDialog.class);
        // With the field still empty, the confirm tap only shows a toast and keeps the dialog, so
        // the same add instance is used again below.
        AppTestSupport.tap(add.binding.secondText);
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.quick_text_empty), ShadowToast.getTextOfLatestToast());
        AppTestSupport.onScreen(add.binding.editText).setText("Running late");
        AppTestSupport.tap(add.binding.secondText);
        AppTestSupport.idle();
        layout(main);
        assertTrue(rowTexts(b.listItems).contains("Running late"));
        // titles() reads the database, so this checks that the response was stored and not only
        // shown.
        assertTrue(titles().toString(), titles().contains("Running late"));
        AppTestSupport.tap(b.iconPrimary); // a newer one goes above it
        AppTestSupport.idle();
        // The dialog is looked up again because each tap on iconPrimary opens a new instance.
        AppTestSupport.onScreen(find(main, AddQuickResponseDialog.class).binding.editText).setText("Call you soon");
        AppTestSupport.tap(find(main, AddQuickResponseDialog.class).binding.secondText);
        AppTestSupport.idle();
        layout(main);

        // Edit: a tap on the row (not in edit mode) opens the edit sheet.
        AppTestSupport.tap(shownRow(b.listItems, "Running late"));
        AppTestSupport.idle();
        EditQuickResponseDialog edit = find(main, EditQuickResponseDialog.class);
        AppTestSupport.idle();
        AppTestSupport.onScreen(edit.binding.editText).setText("Running 10 min late");
        AppTestSupport.tap(edit.binding.okText);
        AppTestSupport.idle();
        layout(main);
        assertTrue(rowTexts(b.listItems).contains("Running 10 min late"));
        assertTrue(titles().contains("Running 10 min late"));
        // the edited one is now the newest, here, on the sheet and when the screen opens again
        assertTrue(texts(b.listItems.getChildAt(0)).contains("Running 10 min late"));
        // textCaption goes back to the sheet, and the background tap opens the screen again, so
        // the binding is fetched anew from the new fragment.
        AppTestSupport.tap(b.textCaption);
        AppTestSupport.idle();
        AppTestSupport.tap(sheet.binding.imageBackground);
        AppTestSupport.idle();
        layout(main);
        b = find(main, QuickResponseFragment.class).binding;
        assertTrue(texts(AppTestSupport.onScreen(b.listItems.getChildAt(0))).contains("Running 10 min late"));

        // Delete: edit mode shows the delete icons.
        AppTestSupport.tap(b.iconSecondary);
        AppTestSupport.idle();
        layout(main);
        View row = shownRow(b.listItems, "Running 10 min late");
        AppTestSupport.tap(row.findViewById(R.id.im_delete));
        AppTestSupport.idle();
        layout(main);
        // The row must disappear from the screen and also from the database, which titles() reads.
        assertTrue(!rowTexts(b.listItems).contains("Running 10 min late"));
        assertTrue(!titles().contains("Running 10 min late"));

        // Back on the sheet, the same row is gone and the newer one stays.
        AppTestSupport.tap(b.textCaption);
        AppTestSupport.idle();
        layout(main);
        // The sheet's own list is read after returning, to check that it reflects the delete as
        // well.
        List<String> shown = rowTexts(sheet.binding.recyclerQuickText);
        assertTrue(shown.toString(), shown.contains("Call you soon") && !shown.contains("Running 10 min late"));
    }

    // ---- helpers ----

    /** A contact with one mobile number; the rows the contacts provider made (raw contact, name, phone). */
    static android.content.ContentProviderResult[] contact(String given, String family, String number) throws Exception {
        ArrayList<android.content.ContentProviderOperation> ops = new ArrayList<>();
        // The raw contact is operation 0; both data rows take its new id through
        // withValueBackReference(RAW_CONTACT_ID, 0), so the batch must keep this order.
        ops.add(android.content.ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
        ops.add(android.content.ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredName.GIVEN_NAME, given)
                .withValue(CommonDataKinds.StructuredName.FAMILY_NAME, family).build());
        ops.add(android.content.ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Phone.NUMBER, number)
                .withValue(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE).build());
        // applyBatch returns one result per operation, in the same order as ops.
        return AppTestSupport.app().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    /** The send runs on the SMS library's own thread. */
    static void awaitSent() throws InterruptedException {
        // At most 100 polls of 20 ms, about two seconds in all; the loop stops as soon as the
        // shadow SmsManager has recorded a multipart send, and on timeout it returns quietly,
        // leaving the later assertions to fail.
        for (int i = 0; i < 100 && shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams() == null; i++) {
            Thread.sleep(20);
        }
    }

    static List<String> smsBodies(String address) {
        List<String> bodies = new ArrayList<>();
        // Every SMS row is read with only address and body; the null check covers a provider that
        // returns no cursor.
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"),
                new String[]{"address", "body"}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                // PhoneNumberUtils.compare matches numbers that differ only in formatting, so a
                // bare "5550123" finds its stored rows.
                if (android.telephony.PhoneNumberUtils.compare(address, c.getString(0))) bodies.add(c.getString(1));
            }
        }
        return bodies;
    }

    static List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The quick-response tests use the titles of the getDrafts items as the stored list of
        // responses.
        for (ProgressItem item : ContactHelper.getDb().getDrafts()) titles.add(item.getTitle());
        return titles;
    }

    static EditText searchField(ChatDetailBinding b) {
        // The To: row is brought on screen first so the adapter has bound its search row before
        // getSearchEditText is read.
        AppTestSupport.onScreen(b.recyclerAddContact);
        EditText field = ((SearchableContactAdapter) b.recyclerAddContact.getAdapter()).getSearchEditText();
        assertNotNull("search field", field);
        return AppTestSupport.onScreen(field);
    }

    /** The recipients' chips as the user reads them in the To: row, each on screen. */
    static List<String> chips(ChatDetailBinding b) {
        RecyclerView row = AppTestSupport.onScreen(b.recyclerAddContact);
        List<String> names = new ArrayList<>();
        // Only bound children are visited, and only ContactItemViewHolder rows count as chips, so
        // the search row is skipped.
        for (int i = 0; i < row.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = row.getChildViewHolder(row.getChildAt(i));
            if (holder instanceof SearchableContactAdapter.ContactItemViewHolder) {
                names.add(AppTestSupport.onScreen(((SearchableContactAdapter.ContactItemViewHolder) holder).binding.txtNameContact).getText().toString());
            }
        }
        return names;
    }

    static void pressDelete(EditText field) throws InterruptedException {
        AppTestSupport.onScreen(field);
        Thread.sleep(60);
        // Only ACTION_DOWN is dispatched; the two-press behaviour in the tests relies on each call
        // counting as one delete.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /** Lays the list out on its own, so its rows exist whatever place the screen gives it. */
    static RecyclerView laidOut(RecyclerView list) {
        // The list is measured exactly 720 by 2000 px and laid out at the origin, apart from the
        // window, so rows are created even when the screen gives it no room.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    static View rowOf(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child whose text tree contains the text wins; no match throws so the test
            // fails with the missing text named.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The texts of a list's rows as the screen shows them: each row on screen; none while the list is hidden (no rows). */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A list that is not VISIBLE yields an empty result, so "not contains" checks pass while
        // it is hidden.
        if (list.getVisibility() != View.VISIBLE) return out;
        AppTestSupport.onScreen(list);
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(texts(AppTestSupport.onScreen(list.getChildAt(i))));
        return out;
    }

    /** The row of a list, as laid out on screen, that shows this text. */
    static View shownRow(RecyclerView list, String text) {
        AppTestSupport.onScreen(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching uses the raw child, and only the found row is brought on screen before it
            // is returned for tapping.
            if (texts(list.getChildAt(i)).contains(text)) return AppTestSupport.onScreen(list.getChildAt(i));
        }
        throw new AssertionError("no row " + text);
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Depth-first: a view's own text comes before its children's, and an EditText counts as a
        // TextView, so typed text is included.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static void layout(MainActivity main) {
        View v = main.getWindow().getDecorView();
        // 720 by 1280 px is the configured w360dp-h640dp at xhdpi's factor of 2 (360×2, 640×2), so
        // the decor view gets the full screen size.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        T f = find(main.getSupportFragmentManager(), type);
        // The error lists the top-level fragments, which shows which screen was up instead.
        if (f == null) throw new AssertionError(type.getSimpleName() + " not shown; shown: " + main.getSupportFragmentManager().getFragments());
        return f;
    }

    /**
     * Each fragment is checked before its children, in manager order, so the first match
     * depth-first is returned, or null when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
