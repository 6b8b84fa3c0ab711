package com.zalrarex.text.ios;

import static com.zalrarex.text.ios.NewMessageTest.find;
import static com.zalrarex.text.ios.NewMessageTest.laidOut;
import static com.zalrarex.text.ios.NewMessageTest.layout;
import static com.zalrarex.text.ios.NewMessageTest.rowOf;
import static com.zalrarex.text.ios.NewMessageTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.orhanobut.hawk.Hawk;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.AbstractContactBinding;
import app.binding.AbstractHomeBinding;
import app.chats.ConversationsFragment;
import app.contact3.ContactDetailFragment;
import app.contacts2.CreateContactFragment;
import app.data.ContactHelper;
import app.editimage.EmojiEditFragment;
import app.photo.AddPhotoFragment;

/** Issue 12: contact info, create contact, contact photo and letter avatar — from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @After
    public void finishActivities() {
        AppTestSupport.finish();
    }

    private static final String ALICE = "+15550100";
    private static final String BOB = "+15550199";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.host();
        long now = System.currentTimeMillis();
        AppTestSupport.sms(ALICE, "See you at eight", 1, true, now - 60_000);
        AppTestSupport.sms(BOB, "Who is this?", 1, true, now - 120_000);
        aliceWithDetails();
        AppTestSupport.defaultAppWithPermissions();
        // The open-app ad was shown on an earlier start, so Splash goes straight on to Main.
        app.admob.AdmobPrefs.getInstance().setShowAdmob(AppTestSupport.app(), true);
    }

    /** Contact info from the thread's avatar: name, company, number, email; block; hide alerts. */
    @Test
    public void contactInfo() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, ALICE);
        AbstractContactBinding b = info.binding;
        layout(main);
        assertEquals("Alice Smith", b.nameText.getText().toString());
        assertEquals("Acme", b.companyText.getText().toString());
        List<String> shown = texts(laidOut(b.infoRecyclerView));
        assertTrue(shown.toString(), shown.contains(ALICE));
        assertTrue(shown.toString(), shown.contains("alice@acme.test"));

        b.blockLayout.performClick();
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.blocked), b.blockText.getText().toString());
        assertTrue(((List<?>) Hawk.get("LIST_BLOCK")).contains(ALICE));

        boolean hidden = ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(ALICE)).isNotification();
        b.hideAlertSwitch.setChecked(!b.hideAlertSwitch.isChecked());
        AppTestSupport.idle();
        assertEquals(!hidden, ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(ALICE)).isNotification());
    }

    /** Create a contact for an unknown number; the saved contact is in the provider and the info screen shows its name. */
    @Test
    public void createContact() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, BOB);
        info.binding.createContactText.performClick();
        AppTestSupport.idle();
        CreateContactFragment create = find(main, CreateContactFragment.class);
        AbstractHomeBinding b = create.binding;
        layout(main);
        b.editMessage.setText("Bob");
        b.editName.setText("Jones");
        b.editSearch.setText("Globex");
        // Label of the number row: picked in the label screen.
        ((app.contactholder.ContactViewHolder) laidOut(b.recyclerMessage).findViewHolderForAdapterPosition(0)).binding.tvDelete.performClick();
        AppTestSupport.idle();
        layout(main);
        ui.contact.ContactLabelFragment labels = find(main, ui.contact.ContactLabelFragment.class);
        rowOf(labels.binding.recyclerView, main.getString(R.string.work)).performClick();
        AppTestSupport.idle();
        layout(main);
        assertEquals(main.getString(R.string.work), ((app.contactholder.ContactViewHolder) laidOut(b.recyclerMessage).findViewHolderForAdapterPosition(0)).binding.tvDelete.getText().toString());
        create.getView().findViewById(R.id.tv_done).performClick();
        AppTestSupport.idle();
        layout(main);

        assertEquals("Bob Jones", displayNameOf(BOB));
        assertEquals(main.getString(R.string.work), phoneLabelOf(BOB));
        assertEquals("Bob Jones", find(main, ContactDetailFragment.class).binding.nameText.getText().toString());
    }

    /** Contact photo from a typed letter (emoji/letter avatar): Done makes the bitmap, the contact is saved with it. */
    @Test
    public void letterAvatarPhoto() throws Exception {
        MainActivity main = AppTestSupport.start().get();
        openInfo(main, BOB).binding.createContactText.performClick();
        AppTestSupport.idle();
        CreateContactFragment create = find(main, CreateContactFragment.class);
        create.binding.editMessage.setText("Bob");
        create.getView().findViewById(R.id.tv_edit_image).performClick();
        AppTestSupport.idle();
        layout(main);
        AddPhotoFragment photo = find(main, AddPhotoFragment.class);
        ((app.picker2.QuickActionAdapter.ActionsHolder) laidOut(photo.binding.recyclerList).findViewHolderForAdapterPosition(0)).binding.buttonFirst.performClick();
        AppTestSupport.idle();
        layout(main);
        EmojiEditFragment letter = find(main, EmojiEditFragment.class);
        letter.binding.edtEmoji.setText("B");
        letter.binding.tvDone.performClick();
        AppTestSupport.idle();
        assertNotNull(photo.binding.avatarImage.getDrawable());
        photo.getView().findViewById(R.id.tv_done).performClick();
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.edit), create.binding.textTabCancel.getText().toString());
        create.getView().findViewById(R.id.tv_done).performClick();
        AppTestSupport.idle();

        assertEquals("Bob", displayNameOf(BOB));
        assertTrue("photo row stored", hasPhoto(BOB));
    }

    // ---- helpers ----

    private static ContactDetailFragment openInfo(MainActivity main, String number) {
        ConversationsFragment list = find(main, ConversationsFragment.class);
        list.openChatMessage(ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(number)));
        AppTestSupport.idle();
        app.chat.ContactDetailFragment thread = find(main, app.chat.ContactDetailFragment.class);
        layout(main);
        thread.getView().findViewById(R.id.im_avatar).performClick();
        AppTestSupport.idle();
        return find(main, ContactDetailFragment.class);
    }

    private static void aliceWithDetails() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
        ops.add(data(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredName.GIVEN_NAME, "Alice")
                .withValue(CommonDataKinds.StructuredName.FAMILY_NAME, "Smith").build());
        ops.add(data(CommonDataKinds.Phone.CONTENT_ITEM_TYPE).withValue(CommonDataKinds.Phone.NUMBER, ALICE)
                .withValue(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE).build());
        ops.add(data(CommonDataKinds.Email.CONTENT_ITEM_TYPE).withValue(CommonDataKinds.Email.ADDRESS, "alice@acme.test")
                .withValue(CommonDataKinds.Email.TYPE, CommonDataKinds.Email.TYPE_WORK).build());
        ops.add(data(CommonDataKinds.Organization.CONTENT_ITEM_TYPE).withValue(CommonDataKinds.Organization.COMPANY, "Acme").build());
        ops.add(data(CommonDataKinds.Note.CONTENT_ITEM_TYPE).withValue(CommonDataKinds.Note.NOTE, "Met at the fair").build());
        AppTestSupport.app().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    private static ContentProviderOperation.Builder data(String mime) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mime);
    }

    private static String displayNameOf(String number) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(
                android.net.Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String phoneLabelOf(String number) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.LABEL}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                if (android.telephony.PhoneNumberUtils.compare(number, c.getString(0))) return c.getString(1);
            }
            return null;
        }
    }

    private static boolean hasPhoto(String number) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(
                android.net.Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number),
                new String[]{ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
            return c != null && c.moveToFirst() && c.getString(0) != null;
        }
    }
}
