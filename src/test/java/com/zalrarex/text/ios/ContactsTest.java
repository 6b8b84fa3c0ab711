/*
 * Drives the app's contact screens end to end under Robolectric. It starts MainActivity and
 * reaches each screen by taps: from the conversation list to a thread, from the thread's avatar to
 * contact info, and from info to the create or edit form and its photo screen. setUp writes two
 * SMS threads and a full contact for Alice into the providers before any test starts the app, and
 * finishActivities clears the process-wide gallery list after each test. Results are checked on
 * screen and also back in the contacts provider, through small query helpers that read display
 * names, phone labels, photo URIs and data rows directly.
 */
package com.zalrarex.text.ios;

import static com.zalrarex.text.ios.AppTestSupport.onScreen;
import static com.zalrarex.text.ios.NewMessageTest.find;
import static com.zalrarex.text.ios.NewMessageTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.emoji.Emojicon;

import java.io.File;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import app.binding.ContactListBinding;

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
import org.robolectric.annotation.Config;

import app.binding.AbstractContactBinding;
import app.binding.AbstractHomeBinding;
import app.chats.ConversationsFragment;
import app.contact3.ContactDetailFragment;
import app.contacts2.CreateContactFragment;
import app.data.ContactHelper;
import app.editimage.EmojiEditFragment;
import app.photo.AddPhotoFragment;

/** Contact info, create contact, contact photo and letter avatar — from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContactsTest {
    /**
     * Runs after every test. Nulling the static gallery list matters because the photo test
     * indexes a thumbnail, and without the reset a later test in the same run could still see that
     * thumbnail.
     */
    @After
    public void finishActivities() {
        AppTestSupport.finish();
        AppController.imageItems = null; // the gallery list is kept for the process
    }

    /**
     * Alice's number gets a full contact in setUp. Bob's number has a thread but no contact, which
     * is why the create-contact tests start from his info screen.
     */
    private static final String ALICE = "+15550100";
    private static final String BOB = "+15550199";

    /**
     * Order matters here: the SMS rows and Alice's contact are written before
     * defaultAppWithPermissions, and before any test starts the app, so both exist when the app
     * first reads the providers. Alice's message is one minute old and Bob's two minutes, so the
     * two threads have distinct times and Alice's is the newer.
     */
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
        // openInfo reaches the info screen as a user does, through the thread's avatar. The
        // expected name joins the given and family names that aliceWithDetails stores, "Alice" and
        // "Smith".
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, ALICE);
        AbstractContactBinding b = info.binding;
        assertEquals("Alice Smith", onScreen(b.nameText).getText().toString());
        assertEquals("Acme", onScreen(b.companyText).getText().toString());
        // The contains checks carry the whole list of texts as their message, so a failure shows
        // what the screen held. The shown calls then also require each value to sit on its own
        // text view that can be scrolled into sight.
        List<String> shown = texts(onScreen(b.infoRecyclerView));
        assertTrue(shown.toString(), shown.contains(ALICE));
        assertTrue(shown.toString(), shown.contains("alice@acme.test"));
        shown(b.infoRecyclerView, ALICE);
        shown(b.infoRecyclerView, "alice@acme.test");

        // Blocking is checked in two places: the button's label must turn to the blocked string,
        // and the Hawk list under LIST_BLOCK must now hold Alice's number.
        AppTestSupport.tap(inSight(b.blockLayout));
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.blocked), onScreen(b.blockText).getText().toString());
        assertTrue(((List<?>) Hawk.get("LIST_BLOCK")).contains(ALICE));

        // The stored alert flag is read before the tap and compared after it, so the check holds
        // whichever way the flag started. The switch gets a real down/up pair at half its height
        // instead of a click, so its touch handling runs.
        boolean hidden = ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(ALICE)).isNotification();
        tap(inSight(b.hideAlertSwitch), b.hideAlertSwitch.getHeight() / 2f);
        AppTestSupport.idle();
        assertEquals(!hidden, ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(ALICE)).isNotification());
    }

    /** Create a contact for an unknown number; the saved contact is in the provider and the info screen shows its name. */
    @Test
    public void createContact() throws Exception {
        // The three edit texts take first name, last name and company, whatever their binding
        // names say. The later provider check on "Bob Jones" shows that the first two are joined
        // into the display name.
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, BOB);
        CreateContactFragment create = createForm(main, info);
        AbstractHomeBinding b = create.binding;
        onScreen(b.editMessage).setText("Bob");
        onScreen(b.editName).setText("Jones");
        onScreen(b.editSearch).setText("Globex");
        // Label of the number row: picked in the label screen.
        AppTestSupport.tap(inSight(fieldRow(b.recyclerMessage, 0).binding.tvDelete));
        // In recyclerMessage the first row is the number row, and its tvDelete view opens
        // ContactLabelFragment. After a label is picked, the same view must read the chosen label.
        AppTestSupport.idle();
        ui.contact.ContactLabelFragment labels = find(main, ui.contact.ContactLabelFragment.class);
        AppTestSupport.tap(row(labels.binding.recyclerView, main.getString(R.string.work)));
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.work), onScreen(inSight(fieldRow(b.recyclerMessage, 0).binding.tvDelete)).getText().toString());
        // Done is looked up by id on the fragment's root view rather than through the binding.
        AppTestSupport.tap(create.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();

        // Each result is read back by number. PhoneLookup gives the joined display name, and the
        // phone row's LABEL column holds the picked label text. The info screen, which is still
        // open, must already show the new name.
        assertEquals("Bob Jones", displayNameOf(BOB));
        assertEquals(main.getString(R.string.work), phoneLabelOf(BOB));
        assertEquals("Bob Jones", onScreen(find(main, ContactDetailFragment.class).binding.nameText).getText().toString());
    }

    /** Contact photo from a typed letter (emoji/letter avatar): Done makes the bitmap, the contact is saved with it. */
    @Test
    public void letterAvatarPhoto() throws Exception {
        // buttonFirst in the photo screen's action header opens the letter editor,
        // EmojiEditFragment. Typing B and pressing Done there must leave a drawable on the photo
        // screen's avatar.
        MainActivity main = AppTestSupport.start().get();
        CreateContactFragment create = createForm(main, openInfo(main, BOB));
        onScreen(create.binding.editMessage).setText("Bob");
        AddPhotoFragment photo = photoScreen(main, create);
        AppTestSupport.tap(actions(photo.binding.recyclerList).buttonFirst);
        AppTestSupport.idle();
        EmojiEditFragment letter = find(main, EmojiEditFragment.class);
        onScreen(letter.binding.edtEmoji).setText("B");
        AppTestSupport.tap(letter.binding.tvDone);
        AppTestSupport.idle();
        assertNotNull(onScreen(photo.binding.avatarImage).getDrawable());
        AppTestSupport.tap(photo.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();
        // Once a photo is set, the form's photo tab reads the edit string. The photo test expects
        // add_photo in the same view after the photo is deleted.
        assertEquals(main.getString(R.string.edit), onScreen(inSight(create.binding.textTabCancel)).getText().toString());
        AppTestSupport.tap(create.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();

        // Only a first name was typed, so the display name is just "Bob". hasPhoto then requires
        // the saved contact to have a PHOTO_URI.
        assertEquals("Bob", displayNameOf(BOB));
        assertTrue("photo row stored", hasPhoto(BOB));
    }

    /** Contact info of a contact with two numbers: call and message ask which number; share sends the thread's number. */
    @Test
    public void infoCallShareAndMessageAnotherNumber() throws Exception {
        // The work number is added straight to the provider before the app starts. As a result,
        // the info screen sees a contact with two numbers, and call and message both ask through
        // SelectPhoneDialog.
        phoneForAlice(ALICE_WORK);
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, ALICE);

        AppTestSupport.tap(inSight(info.binding.callLayout));
        AppTestSupport.idle();
        app.dialog.SelectPhoneDialog picker = find(main, app.dialog.SelectPhoneDialog.class);
        AppTestSupport.tap(row(picker.binding.listRecycler, ALICE_WORK));
        AppTestSupport.idle();
        // started skips any other activities launched along the way and returns the dial intent.
        // Its scheme-specific part is the picked number, and the picker must be removed once a row
        // is chosen.
        assertEquals(ALICE_WORK, started(main, Intent.ACTION_DIAL).getData().getSchemeSpecificPart());
        assertFalse("picker closed", picker.isAdded());

        // Share is wrapped in a chooser. The inner SEND intent carries the thread's own number,
        // ALICE, not the second number.
        AppTestSupport.tap(inSight(info.binding.shareContactText));
        AppTestSupport.idle();
        Intent share = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ALICE, share.getStringExtra(Intent.EXTRA_TEXT));

        // Message asks again through the picker. Picking the work number opens a thread whose
        // recipient map holds that number alone, and the info fragment is no longer added.
        AppTestSupport.tap(inSight(info.binding.messageLayout));
        AppTestSupport.idle();
        AppTestSupport.tap(row(find(main, app.dialog.SelectPhoneDialog.class).binding.listRecycler, ALICE_WORK));
        AppTestSupport.idle();
        app.chat.ContactDetailFragment thread = find(main, app.chat.ContactDetailFragment.class);
        assertEquals(java.util.Collections.singleton(ALICE_WORK), thread.getRecipientNumbers().keySet());
        assertFalse("info closed", info.isAdded());
    }

    /**
     * Edit an existing contact: the form opens filled; a new name, an address and a date set on the
     * wheel are saved to the provider as their own kinds; info, thread and list show the new name.
     */
    @Test
    public void editContactWithAddressAndDate() throws Exception {
        // editText opens the same CreateContactFragment that create uses, but filled from the
        // stored contact: the first name Alice and the company Acme.
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, ALICE);
        AppTestSupport.tap(info.binding.editText);
        AppTestSupport.idle();
        CreateContactFragment edit = find(main, CreateContactFragment.class);
        AbstractHomeBinding b = edit.binding;
        assertEquals("Alice", onScreen(b.editMessage).getText().toString());
        assertEquals("Acme", onScreen(b.editSearch).getText().toString());
        onScreen(b.editMessage).setText("Alicia");

        // The first row of recyclerPinMessenger takes the address. A tap on the row comes first,
        // then its edtNumberPhone text is what ends up saved as postal data.
        AppTestSupport.tap(inSight(holder(b.recyclerPinMessenger, 0).itemView));
        AppTestSupport.idle();
        onScreen(inSight(fieldRow(b.recyclerPinMessenger, 0).binding.edtNumberPhone)).setText("1 Main St");

        // recyclerPin holds the date. The row tap adds the field, and the tvName tap opens the
        // wheel panel, whose layoutRoot must then be visible.
        AppTestSupport.tap(inSight(holder(b.recyclerPin, 0).itemView));
        AppTestSupport.idle();
        AppTestSupport.tap(inSight(fieldRow(b.recyclerPin, 0).binding.tvName));
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, b.layoutRoot.getVisibility());
        // One item below the middle of the year wheel: last year.
        tap(b.pickerAmPm, b.pickerAmPm.getHeight() / 2f + b.pickerAmPm.getHeight() / 5f);
        // frames gives the wheel's scroll time to run before the text is read. The expected text
        // uses day 1, the first month name of the default locale's DateFormatSymbols, and the year
        // before the current one.
        frames(main);
        int lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1;
        String january = new java.text.DateFormatSymbols().getMonths()[0];
        assertEquals("1 " + january + " " + lastYear, onScreen(fieldRow(b.recyclerPin, 0).binding.tvName).getText().toString());

        // Done writes the edit to the provider. The checks below then read it back by kind and on
        // every screen that shows the name.
        AppTestSupport.tap(edit.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();

        // Each kind is read by MIME type across all contacts, so the single-element lists also
        // prove there is exactly one postal row and one event row. The event is stored in
        // year-month-day form, lastYear-01-01.
        assertEquals("Alicia Smith", displayNameOf(ALICE));
        assertEquals(java.util.Collections.singletonList("1 Main St"), dataOf(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE));
        assertEquals(java.util.Collections.singletonList(lastYear + "-01-01"), dataOf(CommonDataKinds.Event.CONTENT_ITEM_TYPE));
        assertEquals("Alicia Smith", onScreen(info.binding.nameText).getText().toString());
        // The provider fills the street from the formatted address the app saves, so the info screen shows it.
        assertEquals("1 Main St", shown(info.binding.infoRecyclerView, "1 Main St").getText().toString());
        // Two backs walk out through the thread, whose title text must show the new name, to the
        // conversation list, where some row must carry it too.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertEquals("Alicia Smith", onScreen(find(main, app.chat.ContactDetailFragment.class).binding.tabContentText).getText().toString());
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertTrue(texts(row(find(main, ConversationsFragment.class).binding.rcvConversations, "Alicia Smith")).contains("Alicia Smith"));
    }

    /** Leaving a new contact asks first: "no" keeps the form, "discard" closes it and saves nothing. */
    @Test
    public void discardAsksFirst() throws Exception {
        // Cancel on a form with a typed name shows ConfirmDialog. txt_cancel_dialog dismisses the
        // dialog and the form stays added.
        MainActivity main = AppTestSupport.start().get();
        CreateContactFragment create = createForm(main, openInfo(main, BOB));
        onScreen(create.binding.editMessage).setText("Bob");

        AppTestSupport.tap(create.getView().findViewById(R.id.tv_cancel));
        AppTestSupport.idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof dialog.ConfirmDialog && ask.isShowing());
        AppTestSupport.tap(ask.findViewById(R.id.txt_cancel_dialog));
        AppTestSupport.idle();
        assertFalse(ask.isShowing());
        assertTrue("form kept", create.isAdded());

        // System back takes the same path. This time txt_yes closes the form and returns to the
        // info screen, and PhoneLookup finds no contact for Bob, so nothing was saved.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof dialog.ConfirmDialog && ask.isShowing());
        AppTestSupport.tap(ask.findViewById(R.id.txt_yes));
        AppTestSupport.idle();
        assertFalse("form closed", create.isAdded());
        assertNotNull(find(main, ContactDetailFragment.class));
        assertEquals(null, displayNameOf(BOB));
    }

    /** Contact photo: a gallery thumbnail, the gallery picker (567), the camera (4, FileProvider), then delete. */
    @Test
    public void contactPhotoFromThumbnailGalleryCameraAndDelete() throws Exception {
        // On a phone the public Pictures folder is on the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // A 20x20 PNG is written to the app's files dir. It is then indexed by inserting its path
        // and DATE_ADDED into the media provider created under the MediaStore authority, with that
        // provider's reset called before creation. The gallery list is nulled after indexing, so
        // the photo screen builds it from this index.
        File image = picture(AppTestSupport.app().getFilesDir(), "recent.png");
        com.android.providers.media.MediaProviderStandIn.reset();
        Robolectric.buildContentProvider(com.android.providers.media.MediaProviderStandIn.class).create(MediaStore.AUTHORITY);
        android.content.ContentValues indexed = new android.content.ContentValues();
        indexed.put(MediaStore.Images.ImageColumns.DATA, image.getPath());
        indexed.put(MediaStore.Images.ImageColumns.DATE_ADDED, 1L);
        AppTestSupport.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, indexed);
        AppController.imageItems = null;
        MainActivity main = AppTestSupport.start().get();
        CreateContactFragment create = createForm(main, openInfo(main, BOB));
        AddPhotoFragment photo = photoScreen(main, create);
        ContactListBinding b = photo.binding;

        RecyclerView list = onScreen(b.recyclerList);
        assertEquals(2, list.getAdapter().getItemCount()); // the actions and one thumbnail
        // Each image step records the bitmap shown before it and then waits for a different one,
        // so a step that shows nothing new fails. Tapping the thumbnail also makes imNotify
        // visible, and imNotify is what deletes the photo at the end.
        Bitmap before = shownBitmap(b.avatarImage);
        AppTestSupport.tap(holder(list, 1).itemView);
        Bitmap thumbnail = awaitNewBitmap(b.avatarImage, before);
        assertEquals(View.VISIBLE, onScreen(b.imNotify).getVisibility());

        AppTestSupport.tap(actions(list).buttonSecond);
        AppTestSupport.idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(AppTestSupport.app().getCacheDir(), "picked.png"))));
        Bitmap picked = awaitNewBitmap(b.avatarImage, thumbnail);

        // buttonThird starts IMAGE_CAPTURE with EXTRA_OUTPUT under the package name plus
        // ".provider". The test writes a 30x30 PNG there and returns OK with null data, so the app
        // can only get the picture from that Uri.
        AppTestSupport.tap(actions(list).buttonThird);
        AppTestSupport.idle();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(main.getPackageName() + ".provider", output.getAuthority());
        // The camera app writes its photo where EXTRA_OUTPUT points.
        try (java.io.OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        awaitNewBitmap(b.avatarImage, picked);

        // The delete is polled for up to 100 rounds of idle plus a 20 ms sleep, about two seconds,
        // until imNotify is GONE. After Done, the form's photo tab reads add_photo again, as it
        // does with no photo.
        AppTestSupport.tap(b.imNotify);
        for (int i = 0; i < 100 && b.imNotify.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        assertEquals(View.GONE, b.imNotify.getVisibility());
        AppTestSupport.tap(photo.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.add_photo), onScreen(inSight(create.binding.textTabCancel)).getText().toString());
    }

    /** Emoji avatar: the grid by category, recents, Done makes the avatar and the saved contact shows it. */
    @Test
    public void emojiAvatar() throws Exception {
        // buttonFourth opens the emoji editor. The grid starts at the first emoji of Emojicon
        // group 3, and after the category tap it starts at group 1.
        MainActivity main = AppTestSupport.start().get();
        ContactDetailFragment info = openInfo(main, BOB);
        CreateContactFragment create = createForm(main, info);
        onScreen(create.binding.editMessage).setText("Bob");
        AddPhotoFragment photo = photoScreen(main, create);
        AppTestSupport.tap(actions(photo.binding.recyclerList).buttonFourth);
        AppTestSupport.idle();
        EmojiEditFragment emoji = find(main, EmojiEditFragment.class);

        assertEquals(Emojicon.getEmojiGroup3().get(0).getText(), emojiAt(emoji, 0));
        AppTestSupport.tap(holder(emoji.binding.rvCategory, 2).itemView); // NATURE
        AppTestSupport.idle();
        assertEquals("NATURE", onScreen(emoji.binding.tvCategory).getText().toString());
        assertEquals(Emojicon.getEmojiGroup1().get(0).getText(), emojiAt(emoji, 0));
        // The emoji tap is read back from edtEmoji with no idle step in between. The Recent
        // category must then hold exactly that one emoji.
        String chosen = Emojicon.getEmojiGroup1().get(1).getText();
        AppTestSupport.tap(holder(emoji.binding.rvEmoji, 1).itemView);
        assertEquals(chosen, onScreen(emoji.binding.edtEmoji).getText().toString());
        AppTestSupport.tap(holder(emoji.binding.rvCategory, 0).itemView); // Recent
        AppTestSupport.idle();
        assertEquals(1, emoji.binding.rvEmoji.getAdapter().getItemCount());
        assertEquals(chosen, emojiAt(emoji, 0));

        AppTestSupport.tap(emoji.binding.tvDone);
        AppTestSupport.idle();
        assertNotNull(onScreen(photo.binding.avatarImage).getDrawable());
        AppTestSupport.tap(photo.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();
        // The info screen's avatar bitmap is taken before saving, so awaitNewBitmap can wait for
        // the contact photo to replace it. If the default avatar is not a BitmapDrawable,
        // shownBitmap gives null and any bitmap then counts as new.
        Bitmap defaultAvatar = shownBitmap(info.binding.imAvatar);
        AppTestSupport.tap(create.getView().findViewById(R.id.tv_done));
        AppTestSupport.idle();

        assertTrue("photo row stored", hasPhoto(BOB));
        // The info screen shows the contact's photo in place of the default avatar.
        awaitNewBitmap(info.binding.imAvatar, defaultAvatar);
    }

    // ---- helpers ----

    /** The new-contact form, opened from the contact's info screen. */
    private static CreateContactFragment createForm(MainActivity main, ContactDetailFragment info) {
        // The create-contact entry is scrolled into sight before the tap, so it can be reached
        // even below the fold.
        AppTestSupport.tap(inSight(info.binding.createContactText));
        AppTestSupport.idle();
        return find(main, CreateContactFragment.class);
    }

    /** The form's photo screen. */
    private static AddPhotoFragment photoScreen(MainActivity main, CreateContactFragment create) {
        // tv_edit_image is found by id on the form's root view, not through its binding.
        AppTestSupport.tap(inSight(create.getView().findViewById(R.id.tv_edit_image)));
        AppTestSupport.idle();
        return find(main, AddPhotoFragment.class);
    }

    /**
     * Kept distinct from ALICE, so both the picker row and the dial intent show which of the two
     * numbers was chosen.
     */
    private static final String ALICE_WORK = "+15550111";

    /** A second number on Alice's contact. */
    private static void phoneForAlice(String number) {
        // Takes the first raw contact the provider returns. In this class, setUp creates only
        // Alice's, so the new work-type phone row is attached to her contact.
        long rawId;
        try (Cursor c = AppTestSupport.app().getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID}, null, null, null)) {
            c.moveToFirst();
            rawId = c.getLong(0);
        }
        android.content.ContentValues v = new android.content.ContentValues();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        v.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        v.put(CommonDataKinds.Phone.NUMBER, number);
        v.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_WORK);
        AppTestSupport.app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
    }

    /** The next activity the app started with this action (others started before it are passed over). */
    private static Intent started(MainActivity main, String action) {
        // Drains the started-activity queue in order. Intents with other actions are consumed on
        // the way, so a later call cannot see them, and the helper fails if the queue empties
        // first.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (action.equals(i.getAction())) return i;
        }
        throw new AssertionError("nothing started with " + action);
    }

    /** The row at this position, scrolled into view, as the screen lays it out. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // A RecyclerView keeps holders only for rows it has laid out, so the list is scrolled
        // first. findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.scrollToPosition(position);
        return onScreen(inSight(list)).findViewHolderForAdapterPosition(position);
    }

    /**
     * Does the same lookup as holder but without scrolling, and casts to the app's field-row
     * holder, so the row must already be laid out.
     */
    private static app.contactholder.ContactViewHolder fieldRow(RecyclerView list, int position) {
        return (app.contactholder.ContactViewHolder) onScreen(inSight(list)).findViewHolderForAdapterPosition(position);
    }

    /** A user scrolls the screen until the whole view is in sight (nothing moves when it is). */
    private static <V extends View> V inSight(V view) {
        // With immediate set to true, the parents are asked to scroll the whole rect of the view
        // into sight at once. The idle calls on both sides let layout settle before the size is
        // read and after the scroll.
        AppTestSupport.idle();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppTestSupport.idle();
        return view;
    }

    /** The list's row that shows this text, in sight and on screen. */
    private static View row(RecyclerView list, String text) {
        // Only children that are currently attached are searched, so the row must already be laid
        // out. On failure, the error lists every text in the list.
        onScreen(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return onScreen(inSight(list.getChildAt(i)));
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The text view inside this view that shows exactly this text, in sight and on screen. */
    private static android.widget.TextView shown(View within, String text) {
        // Fails with the texts found inside the view, rather than returning null.
        android.widget.TextView found = textView(within, text);
        if (found == null) throw new AssertionError("no text " + text + " in " + texts(within));
        return onScreen(inSight(found));
    }

    /**
     * Searches depth first for a TextView whose whole text equals the string; a partial match does
     * not count. The loop condition tests ViewGroup on every pass, so a plain view skips the loop,
     * and the first match in child order wins.
     */
    private static android.widget.TextView textView(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return (android.widget.TextView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.TextView found = textView(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger tap at this height of the view, which must be on screen. */
    private static void tap(View view, float y) {
        // Down and up go straight to the view at its horizontal middle and the given y, in the
        // view's own coordinates. They are 50 ms apart, far below the long-press delay, so the
        // view sees a plain tap.
        onScreen(view);
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
    }

    /** Lets animations run: time passes and the window draws, frame after frame. */
    static void frames(MainActivity main) {
        // Draws the decor view into a 720x1280 bitmap five times, with an idle before each draw,
        // so draw-driven motion such as a wheel's scroll moves on. The size is the window the
        // xhdpi qualifiers give: 360 dp x 2 = 720 px and 640 dp x 2 = 1280 px.
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            AppTestSupport.idle();
            main.getWindow().getDecorView().draw(new android.graphics.Canvas(screen));
        }
    }

    /** The values (data1) of every data row of this kind. */
    private static List<String> dataOf(String mimeType) {
        // Reads DATA1 of every row with the given MIME type, across all contacts. No rows, or a
        // null cursor, give an empty list.
        List<String> values = new ArrayList<>();
        try (Cursor c = AppTestSupport.app().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.DATA1}, ContactsContract.Data.MIMETYPE + " = ?", new String[]{mimeType}, null)) {
            while (c != null && c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /**
     * Writes a 20x20 ARGB PNG at full quality, replacing any file of that name, and returns the
     * file.
     */
    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The holder at position 0 of the photo screen's list is the action header. Its binding holds
     * the action buttons that the tests tap.
     */
    private static app.binding.ItemHeaderEmojiBinding actions(RecyclerView list) {
        return ((app.picker2.QuickActionAdapter.ActionsHolder) onScreen(list).findViewHolderForAdapterPosition(0)).binding;
    }

    /**
     * Scrolls the emoji grid to the position first, so the cell exists before its text is read.
     */
    private static String emojiAt(EmojiEditFragment emoji, int position) {
        return onScreen(((app.emoji.EmojiAdapter.EmojiViewHolder) holder(emoji.binding.rvEmoji, position))
                .binding.emojiText).getText().toString();
    }

    /**
     * Gives null when there is no drawable or when the drawable is not a BitmapDrawable.
     */
    private static Bitmap shownBitmap(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** Image loads decode on Glide's threads and are shown from the main thread: wait for a new bitmap. */
    private static Bitmap awaitNewBitmap(ImageView view, Bitmap old) throws InterruptedException {
        // Polls for up to 150 rounds of idle plus a 20 ms sleep, about three seconds. A bitmap
        // counts as new by object identity, not by its pixels.
        for (int i = 0; i < 150; i++) {
            AppTestSupport.idle();
            Bitmap shown = shownBitmap(view);
            if (shown != null && shown != old) {
                onScreen(view);
                return shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no new image shown; drawable " + view.getDrawable());
    }

    /**
     * Opens the thread through the list's own openChatMessage, with the stored contact found
     * through the number's thread id, then taps the thread's im_avatar. The thread screen is
     * app.chat.ContactDetailFragment, and the returned info screen is the class of the same name
     * from app.contact3.
     */
    private static ContactDetailFragment openInfo(MainActivity main, String number) {
        ConversationsFragment list = find(main, ConversationsFragment.class);
        list.openChatMessage(ContactHelper.getContactById(ContactHelper.getThreadIdByNumber(number)));
        AppTestSupport.idle();
        app.chat.ContactDetailFragment thread = find(main, app.chat.ContactDetailFragment.class);
        AppTestSupport.tap(thread.getView().findViewById(R.id.im_avatar));
        AppTestSupport.idle();
        return find(main, ContactDetailFragment.class);
    }

    /**
     * The raw contact insert must stay first in the batch, because every data row refers back to
     * result 0. The batch adds a structured name, a mobile phone, a work email, a company and a
     * note.
     */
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

    /**
     * The back reference fills RAW_CONTACT_ID with the id that the first operation of the same
     * batch produced.
     */
    private static ContentProviderOperation.Builder data(String mime) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mime);
    }

    /**
     * PhoneLookup matches numbers as the contacts provider does, not as exact text. The name of
     * the first match is returned, or null when no contact has the number.
     */
    private static String displayNameOf(String number) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(
                android.net.Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Scans every phone row and matches with PhoneNumberUtils.compare, so differences in
     * formatting do not matter. Returns the LABEL column of the first match, or null when no row
     * matches.
     */
    private static String phoneLabelOf(String number) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.LABEL}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                if (android.telephony.PhoneNumberUtils.compare(number, c.getString(0))) return c.getString(1);
            }
            return null;
        }
    }

    /**
     * True only when some contact matches the number and its PHOTO_URI is set.
     */
    private static boolean hasPhoto(String number) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(
                android.net.Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number),
                new String[]{ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
            return c != null && c.moveToFirst() && c.getString(0) != null;
        }
    }
}
