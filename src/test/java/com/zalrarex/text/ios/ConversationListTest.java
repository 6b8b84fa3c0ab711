/*
 * Drives the app's conversation list under Robolectric. It starts with the first import of SMS
 * rows into the app's Room database and then exercises each list action: search, the edit popup,
 * swipe menus, the pin grid and its limit, one theme's pin strip, buttons to other screens, back,
 * and a SENDTO intent. Each test seeds SMS rows before starting MainActivity and touches the
 * screen with raw MotionEvents as a finger would. It then checks both the views and the stored
 * state in the Room database, Hawk and the SMS provider. The controller field is set only by
 * startWithThreeThreads, and the SENDTO test relies on it.
 */
package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.chats.ConversationsFragment;
import com.zalrarex.text.ios.data.local.dbversion1.room.Phase6Database;
import app.conversation.adapter.MessageViewHolder;
import app.data.ContactHelper;
import app.messages.DeleteMessageAdapter;
import app.messages.PinnedMessageAdapter;
import app.model.MessageThreadItem;
import app.rating.RatingDialog;
import dialog.InfoDialog;
import prefs.PreferenceStore;

/** The conversation list: import from the provider, then every action of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConversationListTest {
    /**
     * Fixed once for the class, so every seeded timestamp is an offset from the same moment.
     */
    private static final long NOW = System.currentTimeMillis();

    /**
     * JUnit makes a new instance for each test, so this is null unless startWithThreeThreads ran
     * in the same test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppTestSupport.host();
        // the app's database outlives one test here (one process): start each test with it empty
        Phase6Database.getInstance(AppTestSupport.app()).clearAllTables();
    }

    /** Lets the ad stand-ins answer before the next test: their singleton outlives one test. */
    @After
    public void drain() {
        AppTestSupport.idle();
        AppTestSupport.finish();
    }

    // ---- message store ----

    /** Granting permissions imports the provider; one row a thread, newest first. */
    @Test
    public void firstImportListsOneRowPerThreadNewestFirst() throws Exception {
        // Expected order is newest first: +15550100 (messages one and two minutes old), then
        // +15550199 (an hour), then +15550142 (two hours). The row shows the newer message of its
        // thread. Only the thread whose message was seeded with false as the fourth sms argument
        // shows the new-message icon.
        ConversationsFragment list = startWithThreeThreads();

        assertEquals(3, rows(list).getAdapter().getItemCount());
        MessageViewHolder first = row(list, 0);
        assertEquals("+15550100", AppTestSupport.onScreen(first.binding.nameText).getText().toString());
        assertEquals("See you at eight", AppTestSupport.onScreen(first.binding.contentText).getText().toString());
        assertFalse(AppTestSupport.onScreen(first.binding.dateText).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(first.binding.newMessageIcon).getVisibility());
        assertEquals("+15550199", AppTestSupport.onScreen(row(list, 1).binding.nameText).getText().toString());
        assertEquals(View.GONE, row(list, 1).binding.newMessageIcon.getVisibility());
        assertEquals("+15550142", AppTestSupport.onScreen(row(list, 2).binding.nameText).getText().toString());
        // stored: the app's database holds the threads and every message
        assertEquals(3, ContactHelper.getDb().getContactList().size());
        // Four messages across three threads: both of +15550100's messages are stored, not only
        // the newest one.
        assertEquals(4, ContactHelper.getAllMessages().size());
    }

    /** Opening a row shows that thread's messages. */
    @Test
    public void openingRowShowsThatThread() throws Exception {
        ConversationsFragment list = startWithThreeThreads();
        // The first stored thread must be the one with two messages, since both the screen and the
        // database lookup are expected to give 2 for it.
        long threadId = ContactHelper.getDb().getContactList().get(0).getThreadId();

        AppTestSupport.tap(row(list, 0).binding.itemLayout);
        AppTestSupport.idle();

        Fragment thread = shown(list.requireActivity(), app.chat.ContactDetailFragment.class);
        assertNotNull("thread screen opened", thread);
        // The message list is found by its adapter class, not by a view id.
        RecyclerView messages = find(thread.requireView(), chat.MessageAdapter.class);
        assertNotNull("the thread's message list", messages);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals(2, ContactHelper.getMessagesByThread(threadId).size());
    }

    /** An empty provider gives an empty list and no error. */
    @Test
    public void emptyProviderGivesEmptyList() throws Exception {
        // No SMS is seeded. The app must still start, the list gets no rows, the empty view shows,
        // and nothing is stored.
        AppTestSupport.defaultAppWithPermissions();
        ConversationsFragment list = list(AppTestSupport.start().get());

        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(list.binding.emptyView).getVisibility());
        assertEquals(0, ContactHelper.getDb().getContactList().size());
    }

    // ---- every action of the list ----

    /** Typing filters by name, number or text; clearing shows all again, pinned chats only in their grid. */
    @Test
    public void searchFiltersAndClearShowsAll() throws Exception {
        ConversationsFragment list = startWithThreeThreads();
        // A pinned thread leaves the main rows. After the search is cleared, two rows come back
        // and +15550100 stays only in rcvPinned.
        AppTestSupport.tap(swipe(row(list, 0), 1).binding.leftSecondIcon); // pin +15550100
        AppTestSupport.idle();
        AppTestSupport.tap(list.binding.layoutEdit);
        AppTestSupport.idle();

        // "0199" appears only in +15550199, so exactly one row must remain.
        AppTestSupport.onScreen(list.binding.edtSearch).setText("0199");
        awaitRows(list, 1);
        assertEquals("+15550199", AppTestSupport.onScreen(row(list, 0).binding.nameText).getText().toString());
        // the collapsed header stops under the search bar: the result is not hidden behind it
        int[] bar = new int[2];
        // The check compares screen y positions: the row's top must be at or below the bottom edge
        // of the search bar.
        int[] result = new int[2];
        list.binding.searchBar.getLocationOnScreen(bar);
        row(list, 0).itemView.getLocationOnScreen(result);
        assertTrue(result[1] >= bar[1] + list.binding.searchBar.getHeight());

        // "lunch" matches the message "Lunch tomorrow?" of +15550142, so the text search must
        // ignore case.
        list.binding.edtSearch.setText("lunch");
        awaitRows(list, 1);
        assertEquals("+15550142", AppTestSupport.onScreen(row(list, 0).binding.nameText).getText().toString());

        // imgCancel clears the search. Only two rows return, because the pinned thread is shown in
        // the pin grid alone.
        AppTestSupport.tap(list.binding.imgCancel);
        awaitRows(list, 2);
        assertEquals(1, list.binding.rcvPinned.getAdapter().getItemCount());
    }

    /** Edit popup: select mode, mark all read, select all, delete after confirming. */
    @Test
    public void editPopupMarksReadSelectsAllAndDeletes() throws Exception {
        ConversationsFragment list = startWithThreeThreads();

        PopupWindow popup = openEditPopup(list);
        AppTestSupport.tap(popup.getContentView().findViewById(R.id.rl_select_messages));
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(list.binding.editBar).getVisibility());
        assertEquals(list.getString(R.string.read_all), AppTestSupport.onScreen(list.binding.tvHomeAll).getText().toString());

        // In select mode tvHomeAll first reads read_all. Once everything is marked read, its label
        // turns to all, and the next tap selects every row so that tvHomeDel shows.
        AppTestSupport.tap(list.binding.tvHomeAll); // read all
        AppTestSupport.idle();
        assertEquals(View.GONE, row(list, 0).binding.newMessageIcon.getVisibility());
        assertEquals(list.getString(R.string.all), AppTestSupport.onScreen(list.binding.tvHomeAll).getText().toString());

        AppTestSupport.tap(list.binding.tvHomeAll); // all
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(list.binding.tvHomeDel).getVisibility());
        AppTestSupport.tap(list.binding.tvHomeDel);
        AppTestSupport.idle();
        // After the confirm, the list, the SMS provider and the app's database must all be empty.
        confirmLatestDialog();

        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(0, smsCount());
        assertEquals(0, ContactHelper.getAllMessages().size());
    }

    /** In select mode, a conversation pinned from its swipe leaves the tick on the marked one. */
    @Test
    public void pinInSelectModeKeepsTheTickOnItsConversation() throws Exception {
        ConversationsFragment list = startWithThreeThreads();
        PopupWindow popup = openEditPopup(list);
        AppTestSupport.tap(popup.getContentView().findViewById(R.id.rl_select_messages));
        AppTestSupport.idle();
        AppTestSupport.tap(row(list, 2).binding.itemLayout); // mark +15550142
        AppTestSupport.idle();
        AppTestSupport.tap(swipe(row(list, 0), 1).binding.leftSecondIcon); // pin +15550100
        AppTestSupport.idle();

        // The pinned thread leaves the list, so +15550142 moves from position 2 to 1. Its tick
        // must move with it, while the row now at 0, +15550199, shows the empty tick.
        assertEquals("+15550142", AppTestSupport.onScreen(row(list, 1).binding.nameText).getText().toString());
        assertEquals(R.drawable.ic_ticked, shadowOf(AppTestSupport.onScreen(row(list, 1).binding.deleteButton).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.no_tick, shadowOf(AppTestSupport.onScreen(row(list, 0).binding.deleteButton).getDrawable()).getCreatedFromResId());
    }

    /** Swipe actions as the swipe preferences set them: pin, hide alerts, delete. */
    @Test
    public void swipeActionsPinHideAndDelete() throws Exception {
        ConversationsFragment list = startWithThreeThreads();

        // defaults: left = pin; right = hide alerts, then delete
        AppTestSupport.tap(swipe(row(list, 1), -1).binding.rightFirstIcon); // hide alerts of +15550199
        AppTestSupport.idle();
        // Hiding alerts is recorded in two places: the Hawk list PHONE_HIDE_NOTY and the
        // notification flag of the stored thread.
        List<String> hidden = Hawk.get("PHONE_HIDE_NOTY", new ArrayList<>());
        assertTrue(hidden.contains("+15550199"));
        assertTrue(stored("+15550199").isNotification());

        AppTestSupport.tap(swipe(row(list, 2), -1).binding.rightSecondIcon); // delete +15550142
        AppTestSupport.idle();
        confirmLatestDialog();
        // One row and one SMS are gone: four messages were seeded and three remain.
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals(3, smsCount());

        AppTestSupport.tap(swipe(row(list, 0), 1).binding.leftSecondIcon); // pin +15550100
        AppTestSupport.idle();
        // With +15550142 deleted and +15550100 pinned, only +15550199 is left in the main list.
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals(1, list.binding.rcvPinned.getAdapter().getItemCount());
        assertTrue(stored("+15550100").isPin());

        // a changed preference moves the actions: right first = pin
        PreferenceStore.getInstance(list.requireContext()).putInt(app.settings.AppConstants.keyRightFirst, 2);
        // The rows bind again after the preference change. Swiping the only row left then pins
        // +15550199, making two pins.
        rows(list).getAdapter().notifyDataSetChanged();
        AppTestSupport.tap(swipe(row(list, 0), -1).binding.rightFirstIcon);
        AppTestSupport.idle();
        assertEquals(2, list.binding.rcvPinned.getAdapter().getItemCount());
        assertTrue(stored("+15550199").isPin());
    }

    /** Up to 9 pins as a grid, a 10th shows the pin-limit dialog, unpin. */
    @Test
    public void pinsGridLimitUnpinAndPicker() throws Exception {
        // Ten threads, +15550200 to +15550209, each one a minute older than the one before.
        for (int i = 0; i < 10; i++) {
            AppTestSupport.sms("+1555020" + i, "hello " + i, 1, true, NOW - i * 60_000L);
        }
        AppTestSupport.defaultAppWithPermissions();
        MainActivity main = AppTestSupport.start().get();
        ConversationsFragment list = list(main);
        // Each pin takes the current first row, which then leaves the list, so nine passes pin the
        // nine newest threads and leave +15550209 as the only row.
        for (int i = 0; i < 9; i++) {
            AppTestSupport.tap(swipe(row(list, 0), 1).binding.leftSecondIcon);
            AppTestSupport.idle();
        }
        RecyclerView pinned = list.binding.rcvPinned;
        assertTrue(pinned.getAdapter() instanceof PinnedMessageAdapter);
        assertEquals(9, pinned.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) pinned.getLayoutManager()).getSpanCount());

        // The tenth pin must open InfoDialog, and the grid stays at nine.
        AppTestSupport.tap(swipe(row(list, 0), 1).binding.leftSecondIcon); // the 10th
        AppTestSupport.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(9, pinned.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        // unpin one through "edit pins", then done
        AppTestSupport.tap(openEditPopup(list).getContentView().findViewById(R.id.rl_edit_pins));
        AppTestSupport.idle();
        drag(list, 300, 1150); // back up to the pins
        // In edit mode the first pin's deleteButton unpins it, and tvTabEdit ends editing. That
        // leaves 9 - 1 = 8 pins and 1 + 1 = 2 rows, and the database must agree with 8 pinned
        // threads.
        AppTestSupport.tap(((PinnedMessageAdapter.PinnedMessageViewHolder) pinned.findViewHolderForAdapterPosition(0)).binding.deleteButton);
        AppTestSupport.idle();
        AppTestSupport.tap(list.binding.tvTabEdit); // done
        AppTestSupport.idle();
        assertEquals(8, pinned.getAdapter().getItemCount());
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals(8, countPinnedStored());
    }

    /** Themes whose folder starts with 009 show the pins as a list (DeleteMessageAdapter), with the contact picker's add-pin button. */
    @Test
    public void messengerThemeShowsPinsAsList() throws Exception {
        // Set before the app starts, so the list is built with this theme.
        PreferenceStore.getInstance(AppTestSupport.app()).putString("KEY_THEME_MESSAGE_OS_12", "009$messenger");
        ConversationsFragment list = startWithThreeThreads();

        AppTestSupport.tap(swipe(row(list, 0), 1).binding.leftSecondIcon);
        AppTestSupport.idle();
        RecyclerView pins = list.binding.rcvPinnedTheme;
        assertTrue(pins.getAdapter() instanceof DeleteMessageAdapter);
        assertEquals(1, pins.getAdapter().getItemCount());
        // In this theme rcvPinned gets no adapter at all, and the pins go to rcvPinnedTheme.
        assertNull(list.binding.rcvPinned.getAdapter());

        // add a pin through the contact picker (request 31): its button is in this theme's pin strip
        Robolectric.buildContentProvider(PickedContact.class).create("picked.contact");
        AppTestSupport.tap(list.binding.lnAddContact);
        Intent pick = shadowOf(list.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result is handed in by calling onActivityResult directly. The provider's row,
        // +15550333, becomes a second pin, and the Hawk list CONTACT_PIN_PHASE6 must mention its
        // digits.
        list.onActivityResult(31, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.contact/1")));
        AppTestSupport.idle();
        assertEquals(2, pins.getAdapter().getItemCount());
        assertTrue(Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>()).toString().contains("15550333"));
    }

    /** Row, new message, settings and remove-ads buttons open their screens. */
    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        ConversationsFragment list = startWithThreeThreads();
        Activity main = list.requireActivity();

        // shown finds only fragments that are still added, so each screen is checked right after
        // its own tap.
        AppTestSupport.tap(list.binding.imTabNewSmsColor);
        AppTestSupport.idle();
        assertNotNull(shown(main, app.contact.NewMessageFragment.class));

        AppTestSupport.tap(list.binding.imTabSettingColor);
        AppTestSupport.idle();
        assertNotNull(shown(main, app.setting.SettingFragment.class));

        AppTestSupport.tap(list.binding.imgRemoveAds);
        AppTestSupport.idle();
        assertNotNull(shown(main, app.purchase.SubscriptionFragment.class));
    }

    /** Back on the list offers the rating dialog once, then finishes. */
    @Test
    public void backShowsRatingDialogThenFinishes() throws Exception {
        ConversationsFragment list = startWithThreeThreads();
        MainActivity main = (MainActivity) list.requireActivity();

        // The first back shows RatingDialog instead of leaving. After it is dismissed, a second
        // back finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertTrue(main.isFinishing());
    }

    /** A SENDTO intent for a number opens that thread, created if new. */
    @Test
    public void sendToIntentOpensThatThread() throws Exception {
        ConversationsFragment list = startWithThreeThreads();

        // +15550777 was never seeded, so the app must create and store a thread for it with a
        // positive id. The intent goes through the controller kept in the field.
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+15550777"));
        main.newIntent(sendTo);
        AppTestSupport.idle();

        assertNotNull(shown(list.requireActivity(), app.chat.ContactDetailFragment.class));
        assertTrue(stored("+15550777").getThreadId() > 0);
    }

    // ---- helpers ----

    /** A contact chosen in the picker, as the contacts app hands it back. */
    public static class PickedContact extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers any Uri with one row, whatever the selection: a number, a name and a null third
         * value, in the order of the projection. MatrixCursor rejects a row whose length differs,
         * so a query must ask for exactly three columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"+15550333", "Ann Picked", null});
            return c;
        }
        /**
         * Writes are ignored: insert gives null, and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Seeds four messages: +15550100 twice (one and two minutes ago, the newer one with false as
     * the fourth argument), +15550199 an hour ago and +15550142 two hours ago. The controller is
     * kept so tests can send it new intents.
     */
    private ConversationsFragment startWithThreeThreads() throws Exception {
        AppTestSupport.sms("+15550100", "See you at eight", 1, false, NOW - 60_000);
        AppTestSupport.sms("+15550100", "Great, thanks", 2, true, NOW - 120_000);
        AppTestSupport.sms("+15550199", "Your code is 1234", 1, true, NOW - 3_600_000);
        AppTestSupport.sms("+15550142", "Lunch tomorrow?", 2, true, NOW - 7_200_000);
        AppTestSupport.defaultAppWithPermissions();
        main = AppTestSupport.start();
        return list(main.get());
    }

    /**
     * Fails the test when MainActivity holds no ConversationsFragment.
     */
    private static ConversationsFragment list(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationsFragment) return (ConversationsFragment) f;
        }
        throw new AssertionError("no conversation list");
    }

    /**
     * Gives null instead of failing when no added fragment of that type exists, so callers make
     * their own assertion.
     */
    private static Fragment shown(Activity main, Class<?> type) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
        }
        return null;
    }

    /** The list in a screen's view tree whose adapter is of the given class. */
    private static RecyclerView find(View view, Class<?> adapterType) {
        // Searches the view tree depth first. The first RecyclerView whose adapter is an instance
        // of the class wins, and null means none was found.
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView rows(ConversationsFragment list) {
        return list.binding.rcvConversations;
    }

    /**
     * The list's y in the window is read first. Above 1000 px, many pins have pushed the rows
     * down, so a drag from 1000 to 100 pulls the header up before the lookup. The holder is null
     * for a row that is not laid out.
     */
    private static MessageViewHolder row(ConversationsFragment list, int position) {
        int[] at = new int[2];
        rows(list).getLocationInWindow(at);
        if (at[1] > 1000) {
            drag(list, 1000, 100); // many pins push the rows down: the user drags the header up to reach them
        }
        AppTestSupport.onScreen(rows(list));
        return (MessageViewHolder) rows(list).findViewHolderForAdapterPosition(position);
    }

    /** A finger drags the screen slowly from y = from to y = to (px). */
    private static void drag(ConversationsFragment list, int from, int to) {
        // Events go to the decor view at x 360, the middle of the 720 px window. Ten moves come 50
        // ms apart, and the up arrives half a second after the last move at the same y.
        View window = list.requireActivity().getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 360, from + (to - from) * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 360, to, 0));
        AppTestSupport.idle();
    }

    /**
     * Drags the row sideways as a finger does, slowly, past its menu (direction 1 = right, opening
     * the left menu; -1 = left, opening the right one), so the row stays open on that menu.
     */
    private static MessageViewHolder swipe(MessageViewHolder row, int direction) {
        // Worked path: ten moves of 40 px take the finger 400 px from the middle in 500 ms. A move
        // then holds at 400 px at one second, and the up comes at 1.5 s in the same spot.
        View layout = AppTestSupport.onScreen(row.binding.swipeMenu);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + direction * i * 40, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x + direction * 400, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x + direction * 400, y, 0));
        AppTestSupport.idle();
        return row;
    }

    /** The list's Filter publishes from its own worker thread: wait for the rows it gives. */
    private static void awaitRows(ConversationsFragment list, int count) throws InterruptedException {
        // Waits at most 50 rounds of a 20 ms sleep plus idle, about one second, then asserts the
        // count.
        for (int i = 0; i < 50 && rows(list).getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        assertEquals(count, rows(list).getAdapter().getItemCount());
    }

    /**
     * The popup opened by tvTabEdit is taken as the application's latest PopupWindow and must be
     * showing.
     */
    private static PopupWindow openEditPopup(ConversationsFragment list) {
        AppTestSupport.tap(list.binding.tvTabEdit);
        AppTestSupport.idle();
        PopupWindow popup = shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // txt_yes is the confirm button in the app's dialogs.
        AppTestSupport.tap(dialog.findViewById(R.id.txt_yes));
        AppTestSupport.idle();
    }

    private static int smsCount() {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://sms"), null, null, null, null)) {
            return c.getCount();
        }
    }

    private static MessageThreadItem stored(String number) {
        for (MessageThreadItem t : ContactHelper.getDb().getContactList()) {
            // Uses an exact string match on the stored number and fails if no such thread exists.
            if (number.equals(t.getNumberPhone())) return t;
        }
        throw new AssertionError("no stored thread " + number);
    }

    private static int countPinnedStored() {
        int n = 0;
        for (MessageThreadItem t : ContactHelper.getDb().getContactList()) {
            // Counts the threads in the database whose pin flag is set.
            if (t.isPin()) n++;
        }
        return n;
    }
}
