package com.zalrarex.text.ios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper;
import com.amazonaws.services.s3.AmazonS3Client;
import com.android.providers.media.MediaProviderStandIn;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.paint_os13.FragmentPaint;
import com.zalrarex.text.ios.ui.showimage_os13.ShowImageActivityOS13;
import com.zalrarex.text.ios.widget.paint.MyPaint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSmsManager;

import app.binding.BaseItemBinding;
import app.binding.ImageMmsReceiveBinding;
import app.binding.MessageMmsBinding;
import app.chat.ContactDetailFragment;
import app.data.ContactHelper;
import app.picker.ImagePickerAdapter;
import app.quickreply.QuickResponseSheet;
import app.share.ShareImageDialog;
import chat.MessageAdapter;
import dialog.RecorderDialog;
import gallery.GalleryFragment;
import catalog.DecorationFragment;
import catalog.EmojiGenreFragment;
import sticker.download.StickerDetailFragment;

/** The thread screen's bottom panel and attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThreadExtrasTest {
    private static final long NOW = System.currentTimeMillis();
    private static final String PEER = "+15550100";
    private static final int PICTURE_COLOR = 0xff3366cc;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.host();
        // a fresh install: the data manager (which seeds the quick responses) and the gallery list
        // are made anew for this process
        java.lang.reflect.Field manager = AppController.class.getDeclaredField("dataManager");
        manager.setAccessible(true);
        manager.set(null, null);
        AppController.imageItems = null;
        ThreadScreenTest.smsPhone();
    }

    @After
    public void tearDown() {
        DynamoDBMapper.serveFrom(null);
        AmazonS3Client.serveFrom(null);
        AppTestSupport.idle();
        AppTestSupport.finish();
    }

    /** Tapping a message's image opens the viewer, whose share hands the image to the chosen app. */
    @Test
    public void tappingImageOpensViewerAndShares() throws Exception {
        Uri part = receivedMms(PEER, "image/png", "photo.png", png(), NOW);
        ContactDetailFragment thread = openThread();
        ImageView image = firstImage(thread, 0);
        AppTestSupport.tap(image);

        Intent viewerIntent = shadowOf(thread.requireActivity()).getNextStartedActivity();
        assertEquals(ShowImageActivityOS13.class.getName(), viewerIntent.getComponent().getClassName());
        ShowImageActivityOS13 viewer = AppTestSupport.track(Robolectric.buildActivity(ShowImageActivityOS13.class, viewerIntent).setup()).get();
        AppTestSupport.onScreen(awaitPicture(() -> viewer.findViewById(R.id.img_show_image)));

        ComponentName photos = shareTarget();
        AppTestSupport.tap(viewer.findViewById(R.id.img_share));
        ShareImageDialog dialog = (ShareImageDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.tap(item(dialog.findViewById(R.id.recycler_horizontal), 0));
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(photos, share.getComponent());
        assertEquals(part, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A saved quick response tapped in the quick text tab goes into the composer. */
    @Test
    public void quickResponseGoesIntoComposer() throws Exception {
        ContactDetailFragment thread = openThread();
        tab(thread, 5);
        QuickResponseSheet sheet = (QuickResponseSheet) page(thread, QuickResponseSheet.class);
        View first = item(sheet.binding.recyclerQuickText, 0);
        String response = AppTestSupport.onScreen(((BaseItemBinding) DataBindingUtil.getBinding(first)).textItem).getText().toString();
        assertTrue(response.length() > 0);

        AppTestSupport.tap(first);
        AppTestSupport.idle();
        assertEquals(response, AppTestSupport.onScreen(thread.binding.layoutSendMessage.editMessage).getText().toString().trim());
    }

    /** A photo picked in the gallery tab goes out as an MMS and shows in the thread with its picture. */
    @Test
    public void galleryPickIsSentAsMms() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), png());
        // indexed by the media scanner
        MediaProviderStandIn.reset();
        Robolectric.buildContentProvider(MediaProviderStandIn.class).create(MediaStore.AUTHORITY);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.ImageColumns.DATA, photo.getPath());
        image.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photo.getName());
        image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        image.put(MediaStore.Images.ImageColumns.DATE_ADDED, NOW / 1000);
        image.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, NOW / 1000);
        AppTestSupport.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        ContactDetailFragment thread = openThread();

        tab(thread, 0);
        GalleryFragment gallery = (GalleryFragment) page(thread, GalleryFragment.class);
        AppTestSupport.onScreen(awaitPicture(() -> {
            RecyclerView.ViewHolder first = AppTestSupport.onScreen(gallery.binding.recyclerList).findViewHolderForAdapterPosition(0);
            return first == null ? null : ((ImagePickerAdapter.ImageViewHolder) first).binding.galleryImage;
        }));
        AppTestSupport.tap(item(gallery.binding.recyclerList, 0));
        AppTestSupport.idle();
        AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);

        ShadowSmsManager.SendMultimediaMessageParams sent = awaitMms();
        Uri outbox = Uri.parse(shadowOf(sent.getSentIntent()).getSavedIntent().getStringExtra("content_uri"));
        assertEquals("image/jpeg", partType(outbox));
        // the phone reports the MMS sent; the app's receiver marks it so on its own thread
        sent.getSentIntent().send(AppTestSupport.app(), Activity.RESULT_OK, null);
        long id = Long.parseLong(outbox.getLastPathSegment());
        await(() -> ContactHelper.getMessageByType(id, 1).getType() == 2);
        assertEquals(2, providerBox(outbox));
        AppTestSupport.onScreen(awaitPicture(() -> firstImageView(thread, 0)));
        assertEquals(1, thread.getMessageRecycler().getAdapter().getItemViewType(1)); // the SMS before it (same id) stays received
    }

    /** Strokes drawn in the paint tab are replayed in the composer and sent as a picture MMS. */
    @Test
    public void drawingIsReplayedAndSentAsPicture() throws Exception {
        ContactDetailFragment thread = openThread();
        tab(thread, 1);
        FragmentPaint paint = (FragmentPaint) page(thread, FragmentPaint.class);
        MyPaint canvas = AppTestSupport.onScreen(paint.binding.paintView);
        touch(canvas, MotionEvent.ACTION_DOWN, 10, 10);
        touch(canvas, MotionEvent.ACTION_MOVE, 40, 40);
        touch(canvas, MotionEvent.ACTION_MOVE, 80, 30);
        touch(canvas, MotionEvent.ACTION_UP, 80, 30);
        assertEquals(View.VISIBLE, paint.binding.sendButton.getVisibility());

        AppTestSupport.tap(paint.binding.sendButton);
        AppTestSupport.idle();
        MyPaint composer = thread.binding.layoutSendMessage.myPaint;
        assertEquals(View.VISIBLE, thread.binding.layoutSendMessage.layoutPaint.getVisibility());
        assertEquals(3, composer.points.size());
        assertTrue("replay finished", thread.binding.layoutSendMessage.imSent.isEnabled());

        assertEquals("image/jpeg", sentPartType(thread));
        assertEquals(View.GONE, thread.binding.layoutSendMessage.layoutPaint.getVisibility());
    }

    /** A voice note recorded in the recorder dialog goes out as an MMS with the recording. */
    @Test
    @Config(shadows = Microphone.class)
    public void voiceNoteIsSentAsMms() throws Exception {
        ContactDetailFragment thread = openThread();
        AppTestSupport.tap(thread.binding.layoutSendMessage.imSentVoid);
        AppTestSupport.idle();
        RecorderDialog recorder = (RecorderDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.tap(recorder.findViewById(R.id.centerImage)); // start
        AppTestSupport.tap(recorder.findViewById(R.id.centerImage)); // stop and hand the file over
        AppTestSupport.idle();
        assertFalse(recorder.isShowing());
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        View play = thread.binding.layoutSendMessage.imTabTextMms; // its art comes through Glide
        await(() -> {
            AppTestSupport.idle();
            return play.getWidth() > 0;
        });
        AppTestSupport.tap(play); // listen to it first
        assertTrue(players.get(0).isPlaying());

        AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);
        ShadowSmsManager.SendMultimediaMessageParams sent = awaitMms();
        Uri outbox = Uri.parse(shadowOf(sent.getSentIntent()).getSavedIntent().getStringExtra("content_uri"));
        assertTrue(partType(outbox).startsWith("audio/"));
        assertArrayEquals(Microphone.RECORDING, partData(outbox));
    }

    /** A received voice clip plays from its bubble, and stops when the contact's info opens. */
    @Test
    public void receivedVoiceClipPlaysAndStopsOnLeaving() throws Exception {
        receivedMms(PEER, "audio/amr", "older.amr", Microphone.RECORDING, NOW - 2000);
        receivedMms(PEER, "audio/amr", "newer.amr", Microphone.RECORDING, NOW - 1000);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ContactDetailFragment thread = openThread();
        RecyclerView list = AppTestSupport.onScreen(thread.getMessageRecycler());
        MessageAdapter.ViewHolder newest = (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        View clip = DataBindingUtil.<ImageMmsReceiveBinding>getBinding(item(newest.receivedBinding.recyclerView, 0)).messageLeft;
        AppTestSupport.tap(clip);
        assertTrue(players.get(0).isPlaying());

        AppTestSupport.tap(thread.getView().findViewById(R.id.im_avatar));
        assertFalse(players.get(0).isPlaying());
    }

    /** The phone's microphone: what it hears is in the output file when recording stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static final byte[] RECORDING = "#!AMR\n recorded voice".getBytes();

        @Implementation
        protected void stop() {
            try {
                Files.write(new File(getOutputPath()).toPath(), RECORDING);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            super.stop();
        }
    }

    /** A pack the sticker service lists is downloaded, unzipped and listed; the chosen sticker goes out as a picture MMS. */
    @Test
    public void stickerPackIsDownloadedAndChosenStickerSent() throws Exception {
        // the services' storage: the pack table and the pack's zip
        File cloud = new File(AppTestSupport.app().getCacheDir(), "cloud");
        File zip = new File(cloud, "sticker_zip/cats.zip");
        zip.getParentFile().mkdirs();
        Files.write(new File(cloud, "StickerOnline.json").toPath(),
                "[{\"keySticker\":\"cats\",\"keyDownload\":\"sticker_zip/cats.zip\",\"title\":\"Cats\",\"description\":\"Cats at play\"}]".getBytes());
        DynamoDBMapper.serveFrom(cloud);
        AmazonS3Client.serveFrom(cloud);
        ContactDetailFragment thread = openThread();

        tab(thread, 1); // the pack's tab
        // it shows the pack's icon alone, and the icon has art
        ViewGroup packTab = thread.binding.layoutSendMessage.tabLayout.getTabAt(1).view;
        View packIcon = thread.binding.layoutSendMessage.tabLayout.getTabAt(1).getCustomView();
        for (int i = 0; i < packTab.getChildCount(); i++) {
            assertTrue(packTab.getChildAt(i) == packIcon || packTab.getChildAt(i).getVisibility() != View.VISIBLE);
        }
        assertNotNull(AppTestSupport.onScreen((ImageView) packIcon.findViewById(R.id.img_icon)).getDrawable());
        StickerDetailFragment pack = (StickerDetailFragment) page(thread, StickerDetailFragment.class);
        assertEquals("Cats", AppTestSupport.onScreen(pack.binding.textThird).getText().toString());
        AppTestSupport.tap(pack.binding.linearFirst); // download, while the pack's zip is not there yet
        await(() -> pack.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Download", AppTestSupport.onScreen(pack.binding.textFirst).getText().toString());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"cats/1.png", "cats/2.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(png());
                out.closeEntry();
            }
        }
        AppTestSupport.tap(pack.binding.linearFirst); // download again
        await(() -> pack.binding.recyclerView.getAdapter() != null && pack.binding.recyclerView.getAdapter().getItemCount() == 2);
        AppTestSupport.tap(item(pack.binding.recyclerView, 0));
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, thread.binding.layoutSendMessage.recyclerImage.getVisibility());
        // the pack stands on tab 1; the memoji and quick-text tabs still open their own pages
        AppTestSupport.tap(thread.binding.layoutSendMessage.tabLayout.getTabAt(3).view);
        ContactsTest.frames((MainActivity) thread.requireActivity()); // the pager scrolls to it
        AppTestSupport.onScreen(page(thread, EmojiGenreFragment.class).requireView());
        AppTestSupport.tap(thread.binding.layoutSendMessage.tabLayout.getTabAt(5).view);
        ContactsTest.frames((MainActivity) thread.requireActivity());
        AppTestSupport.onScreen(page(thread, QuickResponseSheet.class).requireView());

        assertEquals("image/jpeg", sentPartType(thread));
    }

    /** A photo taken with the camera app is attached to the composer and sent as an MMS. */
    @Test
    public void cameraPhotoIsSentAsMms() throws Exception {
        // the phone's storage as a device lays it out: the public folders are on external storage,
        // and FileProvider, which keeps its roots for the process, reads them anew
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ContactDetailFragment thread = openThread();
        AppTestSupport.tap(thread.binding.layoutSendMessage.imTabCamera);
        ShadowActivity main = shadowOf(thread.requireActivity());
        ShadowActivity.IntentForResult capture = main.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AppTestSupport.app().getPackageName() + ".provider", output.getAuthority());

        // the camera app writes the photo where it was asked to and reports success
        try (OutputStream out = AppTestSupport.app().getContentResolver().openOutputStream(output)) {
            out.write(png());
        }
        main.receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, thread.binding.layoutSendMessage.recyclerImage.getVisibility());

        assertEquals("image/jpeg", sentPartType(thread));
    }

    /** A contact picked from the contact tab goes into the composer as "name: number". */
    @Test
    public void pickedContactIsInsertedAsText() throws Exception {
        ContentProviderResult[] rows = NewMessageTest.contact("Bob", "Stone", "+15550177");
        ContactDetailFragment thread = openThread();

        tab(thread, 2);
        ShadowActivity main = shadowOf(thread.requireActivity());
        ShadowActivity.IntentForResult pick = main.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(CommonDataKinds.Phone.CONTENT_TYPE, pick.intent.getType());

        // the contacts app answers with the chosen phone number
        Uri phone = ContentUris.withAppendedId(CommonDataKinds.Phone.CONTENT_URI, ContentUris.parseId(rows[2].uri));
        main.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(phone));
        AppTestSupport.idle();
        assertEquals("Bob Stone: +15550177", AppTestSupport.onScreen(thread.binding.layoutSendMessage.editMessage).getText().toString());
    }

    // ---- helpers ----

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Opens the composer's apps strip and taps the tab at this index. */
    private static void tab(ContactDetailFragment thread, int index) {
        AppTestSupport.tap(thread.binding.layoutSendMessage.imTabEmoji);
        AppTestSupport.idle();
        AppTestSupport.tap(thread.binding.layoutSendMessage.tabLayout.getTabAt(index).view);
        AppTestSupport.idle();
    }

    /** The row at this position of a list on screen, itself on screen. */
    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = AppTestSupport.onScreen(list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return AppTestSupport.onScreen(holder.itemView);
    }

    /** The page of the thread's bottom panel of this kind. */
    private static Fragment page(ContactDetailFragment thread, Class<?> type) {
        for (Fragment f : thread.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }


    private static ContactDetailFragment openThread() throws Exception {
        AppTestSupport.sms(PEER, "See you at eight", 1, false, NOW - 60_000);
        return ThreadScreenTest.openFirstThread();
    }

    /** An MMS with one part in the provider's inbox, as the host stores a downloaded one. */
    static Uri receivedMms(String address, String type, String name, byte[] media, long date) throws Exception {
        long thread = android.provider.Telephony.Threads.getOrCreateThreadId(AppTestSupport.app(), address);
        ContentValues pdu = new ContentValues();
        pdu.put("thread_id", thread);
        pdu.put("date", date / 1000);
        pdu.put("msg_box", 1);
        pdu.put("read", 1);
        pdu.put("m_type", 132);
        Uri mms = AppTestSupport.app().getContentResolver().insert(Uri.parse("content://mms/inbox"), pdu);
        ContentValues addr = new ContentValues();
        addr.put("address", address);
        addr.put("type", 137);
        AppTestSupport.app().getContentResolver().insert(Uri.parse(mms + "/addr"), addr);
        ContentValues values = new ContentValues();
        values.put("ct", type);
        values.put("name", name);
        Uri part = AppTestSupport.app().getContentResolver().insert(Uri.parse("content://mms/" + mms.getLastPathSegment() + "/part"), values);
        try (OutputStream out = AppTestSupport.app().getContentResolver().openOutputStream(part)) {
            out.write(media);
        }
        return part;
    }

    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The MMS the app handed to the phone's SMS service; the picture is read by Glide on its own threads. */
    private static ShadowSmsManager.SendMultimediaMessageParams awaitMms() throws InterruptedException {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        await(() -> sms.getLastSentMultimediaMessageParams() != null);
        return sms.getLastSentMultimediaMessageParams();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps send: the media type of the MMS part that the phone's SMS service was handed. */
    private static String sentPartType(ContactDetailFragment thread) throws InterruptedException {
        AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);
        ShadowSmsManager.SendMultimediaMessageParams sent = awaitMms();
        return partType(Uri.parse(shadowOf(sent.getSentIntent()).getSavedIntent().getStringExtra("content_uri")));
    }

    private static String partType(Uri mms) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://mms/" + mms.getLastPathSegment() + "/part"),
                new String[]{"ct"}, "ct != ?", new String[]{"application/smil"}, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    private static byte[] partData(Uri mms) throws java.io.IOException {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://mms/" + mms.getLastPathSegment() + "/part"),
                new String[]{"_id"}, "ct != ?", new String[]{"application/smil"}, null)) {
            assertTrue(c.moveToFirst());
            try (java.io.InputStream in = AppTestSupport.app().getContentResolver().openInputStream(Uri.parse("content://mms/part/" + c.getLong(0)))) {
                return in.readAllBytes();
            }
        }
    }

    private static int providerBox(Uri mms) {
        try (Cursor c = AppTestSupport.app().getContentResolver().query(Uri.parse("content://mms/" + mms.getLastPathSegment()), new String[]{"msg_box"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /** A photo app on the phone that takes shared images. */
    private static ComponentName shareTarget() throws Exception {
        ComponentName photos = new ComponentName("com.example.photos", "com.example.photos.ShareActivity");
        shadowOf(AppTestSupport.app().getPackageManager()).addActivityIfNotPresent(photos);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(AppTestSupport.app().getPackageManager()).addIntentFilterForActivity(photos, filter);
        return photos;
    }

    /** The first image of the message at this position in the thread, once its picture is shown. */
    private static ImageView firstImage(ContactDetailFragment thread, int position) throws Exception {
        return awaitPicture(() -> firstImageView(thread, position));
    }

    private static ImageView firstImageView(ContactDetailFragment thread, int position) {
            RecyclerView list = AppTestSupport.onScreen(thread.getMessageRecycler());
            MessageAdapter.ViewHolder holder = (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
            RecyclerView images = holder.receivedBinding != null ? holder.receivedBinding.recyclerView : holder.sentBinding.recyclerView;
            RecyclerView.ViewHolder first = images.findViewHolderForAdapterPosition(0);
            if (first == null) return null;
            ViewDataBinding item = DataBindingUtil.getBinding(first.itemView);
            return item instanceof MessageMmsBinding ? ((MessageMmsBinding) item).imageMessage : ((ImageMmsReceiveBinding) item).avatarView;
    }

    /** Glide decodes on its own threads and sets the picture on the main thread. */
    private static ImageView awaitPicture(java.util.function.Supplier<ImageView> view) throws InterruptedException {
        ImageView image = view.get();
        for (int i = 0; i < 100 && !showsPicture(image); i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
            image = view.get();
        }
        assertTrue("picture shown", showsPicture(image));
        return image;
    }

    /** The test's one-colour picture is on the view, not a placeholder. */
    private static boolean showsPicture(ImageView image) {
        Drawable d = image == null ? null : image.getDrawable();
        Bitmap b = d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap()
                : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        if (b == null) return false;
        int pixel = b.getPixel(1, 1); // JPEG keeps the colour within a few steps
        return Math.abs(Color.red(pixel) - Color.red(PICTURE_COLOR)) < 8 && Math.abs(Color.green(pixel) - Color.green(PICTURE_COLOR)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(PICTURE_COLOR)) < 8 && Color.alpha(pixel) == 255;
    }

    /** A memoji genre opens and closes on a tap; two of its text emojis go into the composer and out in the SMS. */
    @Test
    public void memojiTabEmojisAreSent() throws Exception {
        ContactDetailFragment thread = openThread();
        tab(thread, 3);
        RecyclerView emojis = ((EmojiGenreFragment) page(thread, EmojiGenreFragment.class)).binding.recyclerView;
        int genres = emojis.getAdapter().getItemCount();
        AppTestSupport.tap(item(emojis, 0));
        assertTrue(emojis.getAdapter().getItemCount() > genres + 1);
        sendTwo(thread, emojis, R.id.tv_emoji, 1, 2);
        AppTestSupport.tap(item(emojis, 0));
        assertEquals(genres, emojis.getAdapter().getItemCount());
    }

    /** Two characters of the symbols tab go into the composer and out in the SMS. */
    @Test
    public void symbolsTabCharactersAreSent() throws Exception {
        ContactDetailFragment thread = openThread();
        tab(thread, 4);
        sendTwo(thread, ((DecorationFragment) page(thread, DecorationFragment.class)).binding.recyclerView, R.id.tv_decorative, 0, 1);
    }

    /** Taps two rows of a panel list, then send: the composer and the SMS carry both texts. */
    private static void sendTwo(ContactDetailFragment thread, RecyclerView list, int textId, int first, int second) throws InterruptedException {
        String sent = "";
        for (int row : new int[]{first, second}) {
            View item = item(list, row);
            sent += " " + ((TextView) AppTestSupport.onScreen(item.findViewById(textId))).getText();
            AppTestSupport.tap(item);
        }
        AppTestSupport.idle();
        assertEquals(sent.trim(), AppTestSupport.onScreen(thread.binding.layoutSendMessage.editMessage).getText().toString().trim());
        AppTestSupport.tap(thread.binding.layoutSendMessage.imSent);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        await(() -> sms.getLastSentMultipartTextMessageParams() != null);
        assertEquals(sent.trim(), String.join("", sms.getLastSentMultipartTextMessageParams().getParts()).trim());
    }
}
