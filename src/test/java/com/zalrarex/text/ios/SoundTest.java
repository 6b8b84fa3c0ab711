/*
 * Robolectric tests of the notification-sound screen, reached from settings through the
 * SettingsTest helpers. Two custom shadows record which SoundPool instances load a sound and how
 * often Ringtone.play runs; their static state persists across tests, so it is reset in setUp or
 * just before the delivery being measured. The tests choose, switch and delete tones, deliver
 * messages through SettingsTest.receiveSms to see which path plays, rebuild the activity around a
 * pending delete, and feed a generated silent MP3 through a picker result into the trimmer. Rows
 * are reached by scrolling to them and reading each holder's binding by reflection.
 */
package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.SoundPool;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.model_os13.SoundModelOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import app.data.ContactHelper;
import app.dialog.ConfirmDeleteDialog;
import app.dialog.ConfirmExistEditSoundDialog;
import app.setting.SettingFragment;
import app.sound.RingtoneEditFragment;
import app.sound.SoundFragment;
import app.sound2.SoundPickerAdapter;
import prefs.PreferenceStore;

/** Notification sounds and ringtone trimming, from the settings list's notification row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {SoundTest.RecordingSoundPool.class, SoundTest.RecordingRingtone.class})
public class SoundTest {
    @After
    public void finishActivities() {
        // Same teardown as the settings tests, run after every test.
        AppTestSupport.finish();
    }


    @Before
    public void setUp() {
        AppTestSupport.host();
        SettingsTest.offline();
        // pools is static, so clearing it here keeps earlier tests' loads from counting.
        RecordingSoundPool.pools.clear();
        // Every audio source plays for a second, as the phone's decoder would report it.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Switch, list, choose (an incoming message then plays it), and deleting a user's tone. */
    @Test
    public void chooseSoundPlaysOnIncomingAndUserToneDeletes() throws Exception {
        // The user tone is inserted before the screen opens, so the list is built with it among
        // the bundled tones.
        ContactHelper.getDb().insertSound(new SoundModelOS13("My tone", 0, "/sdcard/my_tone.mp3", 1L));
        SoundFragment sound = openSounds();
        RecyclerView list = sound.binding.recyclerView;
        int rows = list.getAdapter().getItemCount();
        // The list has two rows on top of the stored sounds, and the Default row sits at position
        // 1.
        assertEquals(2 + ContactHelper.getDb().getAllSounds().size(), rows);
        assertEquals("Default", AppTestSupport.onScreen(item(list, 1).soundTitleText).getText().toString());
        // rowOf throws if a name is missing, so this loop checks that the bundled tones are
        // listed.
        for (String bundled : new String[]{"Ringtone iPhone", "Plucky", "Capisci"}) rowOf(list, bundled);

        // imageTwo toggles STATE_SOUND: off hides the list, and on shows it again.
        AppTestSupport.tap(sound.binding.imageTwo);
        assertFalse(PreferenceStore.getInstance(sound.requireContext()).getBoolean("STATE_SOUND", true));
        assertEquals(View.GONE, list.getVisibility());
        AppTestSupport.tap(sound.binding.imageTwo);
        assertTrue(PreferenceStore.getInstance(sound.requireContext()).getBoolean("STATE_SOUND", false));
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(list).getVisibility());

        int plucky = rowOf(list, "Plucky");
        AppTestSupport.tap(item(list, plucky).soundLayout);
        AppTestSupport.idle();
        // Choosing a bundled tone stores its raw resource id under KEY_SOUND_RESOURCE and ticks
        // that row.
        assertEquals(R.raw.plucky, PreferenceStore.getInstance(sound.requireContext()).getInt("KEY_SOUND_RESOURCE", 0));
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(item(list, plucky).tickImage).getVisibility());

        RecordingSoundPool.pools.clear();
        SettingsTest.receiveSms("15550100", "Ding");
        // Exactly one pool loads on delivery. The shadow does not finish loads by itself, so the
        // test marks plucky loaded, after which plucky is expected to have been played.
        assertEquals(1, RecordingSoundPool.pools.size());
        RecordingSoundPool pool = RecordingSoundPool.pools.get(0);
        pool.notifyResourceLoaded(R.raw.plucky, true);
        assertTrue(pool.wasResourcePlayed(R.raw.plucky));

        // The user's tone is chosen, then deleted: the tick and the next incoming SMS go back to the default sound.
        int mine = rowOf(list, "My tone");
        AppTestSupport.tap(item(list, mine).soundLayout);
        AppTestSupport.idle();
        // A user tone is stored by its file path under KEY_SOUND_PATH.
        assertEquals("/sdcard/my_tone.mp3", PreferenceStore.getInstance(sound.requireContext()).getString("KEY_SOUND_PATH", ""));
        // Delete sits behind a swipe: the row is swiped left, the revealed rightView is tapped,
        // and the confirmation dialog is found by its class-name tag.
        swipeOpen(item(list, mine).swipeLayout);
        AppTestSupport.tap(item(list, mine).rightView);
        AppTestSupport.idle();
        ConfirmDeleteDialog confirm = (ConfirmDeleteDialog) sound.getChildFragmentManager().findFragmentByTag(ConfirmDeleteDialog.class.getName());
        assertNotNull(confirm);
        AppTestSupport.tap(confirm.binding.textDelete);
        AppTestSupport.idle();
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        for (SoundModelOS13 s : ContactHelper.getDb().getAllSounds()) assertFalse("My tone".equals(s.getNameSound()));
        // With the chosen tone deleted, the tick moves to Default at position 1.
        assertEquals(View.VISIBLE, AppTestSupport.onScreen(item(list, 1).tickImage).getVisibility());
        RecordingSoundPool.pools.clear();
        // plays is static, so resetting it here counts only this delivery. With the default sound
        // no pool is created and the ringtone plays exactly once.
        RecordingRingtone.plays = 0;
        SettingsTest.receiveSms("15550100", "Ding");
        assertTrue(RecordingSoundPool.pools.isEmpty());
        assertEquals(1, RecordingRingtone.plays);
    }

    /** A tone's delete confirmed after the screen is rebuilt (the phone turned) removes that tone, not the first row's. */
    @Test
    public void deleteConfirmedAfterTurningRemovesThatTone() throws Exception {
        ContactHelper.getDb().insertSound(new SoundModelOS13("My tone", 0, "/sdcard/my_tone.mp3", 1L));
        SoundFragment sound = openSounds();
        RecyclerView list = sound.binding.recyclerView;
        int rows = list.getAdapter().getItemCount();
        int mine = rowOf(list, "My tone");
        swipeOpen(item(list, mine).swipeLayout);
        // The delete is asked for but not confirmed before the activity is rebuilt.
        AppTestSupport.tap(item(list, mine).rightView);
        AppTestSupport.idle();

        // recreate destroys and rebuilds the activity, so the new fragment and its restored dialog
        // are fetched from the new activity.
        MainActivity turned = (MainActivity) AppTestSupport.controllerOf(sound.requireActivity()).recreate().get();
        AppTestSupport.idle();
        SoundFragment again = SettingsTest.shown(turned, SoundFragment.class);
        ConfirmDeleteDialog confirm = (ConfirmDeleteDialog) again.getChildFragmentManager().findFragmentByTag(ConfirmDeleteDialog.class.getName());
        AppTestSupport.tap(confirm.binding.textDelete);
        AppTestSupport.idle();
        assertEquals(rows - 1, again.binding.recyclerView.getAdapter().getItemCount());
        for (SoundModelOS13 s : ContactHelper.getDb().getAllSounds()) assertFalse("My tone".equals(s.getNameSound()));
        // Ringtone iPhone still being listed shows that no other row was removed in place of the
        // user's tone.
        rowOf(again.binding.recyclerView, "Ringtone iPhone");
    }

    /** An audio file picked from the first row opens the trimmer; saving cuts it into filesDir/AiMessage16 and lists it. */
    @Test
    public void trimmedRingtoneIsSavedAndListed() throws Exception {
        SoundFragment sound = openSounds();
        RecyclerView list = sound.binding.recyclerView;
        // The count is taken first, so the saved file must add exactly one row.
        int before = list.getAdapter().getItemCount();

        RingtoneEditFragment editor = openTrimmer(sound, list);
        Activity main = sound.requireActivity();
        AppTestSupport.tap(editor.binding.textOne);   // save
        // Saving finishes off the main thread. The loop waits up to 100 × 20 ms = 2 s for the
        // editor to leave, idling on each pass so that posted results run.
        for (int i = 0; i < 100 && editor.isAdded(); i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }

        // listFiles returns null when the folder does not exist, so assertNotNull also checks that
        // it was created.
        File[] saved = new File(main.getFilesDir(), "AiMessage16").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // The cut file is non-empty and no larger than the 200-frame source of 83,400 bytes.
        assertTrue(saved[0].length() > 0 && saved[0].length() <= silentMp3(200).length);
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }

    /** Leaving the trimmer by its back button asks first (ConfirmExistEditSoundDialog); cancel stays, discard leaves unsaved. */
    @Test
    public void leavingTheTrimmerAsksFirst() throws Exception {
        SoundFragment sound = openSounds();
        RingtoneEditFragment editor = openTrimmer(sound, sound.binding.recyclerView);
        AppTestSupport.tap(editor.binding.imageOne);  // back
        AppTestSupport.idle();
        ConfirmExistEditSoundDialog ask = (ConfirmExistEditSoundDialog) editor.getChildFragmentManager()
                .findFragmentByTag(ConfirmExistEditSoundDialog.class.getName());
        // Back shows the dialog instead of leaving. textPrimary closes it and keeps the editor,
        // while textTertiary leaves without saving, so no AiMessage16 folder is made.
        assertTrue(ask.isVisible());
        assertEquals(editor.getString(R.string.discard_changes), AppTestSupport.onScreen(ask.binding.textTertiary).getText().toString());
        AppTestSupport.tap(ask.binding.textPrimary);  // cancel
        AppTestSupport.idle();
        assertFalse(ask.isAdded());
        assertTrue(editor.isAdded());

        AppTestSupport.tap(editor.binding.imageOne);
        AppTestSupport.idle();
        ask = (ConfirmExistEditSoundDialog) editor.getChildFragmentManager().findFragmentByTag(ConfirmExistEditSoundDialog.class.getName());
        AppTestSupport.tap(ask.binding.textTertiary); // discard changes
        AppTestSupport.idle();
        assertFalse(editor.isAdded());
        assertTrue(sound.isVisible());
        assertFalse(new File(sound.requireContext().getFilesDir(), "AiMessage16").exists());
    }

    // ---- helpers ----
    /** Picks a short MP3 through the list's first row, as the system picker returns it, and gives the trimmer it opens. */
    static RingtoneEditFragment openTrimmer(SoundFragment sound, RecyclerView list) throws Exception {
        // 200 frames make 83,400 bytes, about 5.2 s at 26 ms a frame.
        File mp3 = new File(AppTestSupport.app().getCacheDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(mp3)) {
            out.write(silentMp3(200));
        }
        // sIndex is the adapter's picker row; tapping it starts GET_CONTENT for a result.
        AppTestSupport.tap(item(list, SoundPickerAdapter.sIndex).soundLayout);
        AppTestSupport.idle();
        Activity main = sound.requireActivity();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning the file's URI as an OK result opens the trimmer as a real picker would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp3)));
        AppTestSupport.idle();
        RingtoneEditFragment editor = SettingsTest.shown(main, RingtoneEditFragment.class);
        assertNotNull(editor);
        assertNotNull(editor.binding.videoTrimView);
        return editor;
    }


    /** Swipes a row to the left as a finger does, so that its delete button shows. */
    static void swipeOpen(View row) {
        AppTestSupport.onScreen(row);
        long t = android.os.SystemClock.uptimeMillis();
        // The finger starts 10 px inside the right edge, and ten moves of 30 px every 20 ms carry
        // it 300 px left, lifting at 220 ms. A full-width row at w360dp xhdpi is 720 px, so the
        // finger goes from 710 to 410.
        float x = row.getWidth() - 10, y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - 300, y, 0));
        AppTestSupport.idle();
    }

    /** SoundPool as Robolectric shadows it, remembering each pool that loads a sound so a test can finish the load. */
    @Implements(SoundPool.class)
    public static class RecordingSoundPool extends ShadowSoundPool {
        /**
         * Static and shared across tests, so setUp and the tests clear it themselves.
         */
        static final List<RecordingSoundPool> pools = new ArrayList<>();

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            // Registers the pool before delegating, so the shadow's own bookkeeping still runs and
            // notifyResourceLoaded and wasResourcePlayed work.
            pools.add(this);
            return super.load(context, resId, priority);
        }

        @Implementation
        @Override
        protected int load(String path, int priority) {
            // Loads by path are counted too, so a user tone file also shows up as a pool.
            pools.add(this);
            return super.load(path, priority);
        }
    }

    /** The default notification tone, counting its plays. */
    @Implements(Ringtone.class)
    public static class RecordingRingtone {
        /**
         * A static counter. play is replaced, so each call is only counted and no sound plays;
         * tests reset it themselves.
         */
        static int plays;

        @Implementation
        protected void play() {
            plays++;
        }
    }

    static SoundFragment openSounds() throws Exception {
        // Goes the full settings path, so each test starts from a freshly started main activity.
        SettingFragment settings = SettingsTest.openSettings();
        SettingsTest.tap(settings, "notification_id");
        SoundFragment sound = SettingsTest.shown(settings.requireActivity(), SoundFragment.class);
        assertNotNull(sound);
        return sound;
    }

    static SoundPickerAdapter.SoundViewHolder holder(RecyclerView list, int position) {
        // Scroll and layout come first, because findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        list.scrollToPosition(position);
        AppTestSupport.onScreen(list);
        return (SoundPickerAdapter.SoundViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The row's views (its holder keeps them package-private). */
    static app.binding.SoundItemBinding item(RecyclerView list, int position) {
        try {
            // Reads the private field named binding by reflection; if the field is renamed, this
            // becomes an AssertionError.
            java.lang.reflect.Field f = SoundPickerAdapter.SoundViewHolder.class.getDeclaredField("binding");
            f.setAccessible(true);
            return (app.binding.SoundItemBinding) f.get(holder(list, position));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int rowOf(RecyclerView list, String name) {
        // A linear scan that scrolls to each row in turn; the first matching title wins, or an
        // AssertionError names the missing row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(AppTestSupport.onScreen(item(list, i).soundTitleText).getText().toString())) return i;
        }
        throw new AssertionError("no row " + name);
    }

    /** MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, no padding: 417 bytes, 26 ms each) of silence. */
    static byte[] silentMp3(int frames) {
        // Only the four header bytes are set, and the rest of each 417-byte frame stays zero. The
        // output is that frame repeated, 417 × frames bytes long.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        byte[] all = new byte[frame.length * frames];
        for (int i = 0; i < frames; i++) System.arraycopy(frame, 0, all, i * frame.length, frame.length);
        return all;
    }
}
