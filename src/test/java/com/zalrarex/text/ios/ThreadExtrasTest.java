package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.showimage_os13.ShowImageActivityOS13;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;

import app.admob.AdmobPrefs;
import app.binding.BaseItemBinding;
import app.binding.ImageMmsReceiveBinding;
import app.binding.MessageMmsBinding;
import app.chat.ContactDetailFragment;
import app.chats.ConversationsFragment;
import app.conversation.adapter.MessageViewHolder;
import app.quickreply.QuickResponseSheet;
import app.share.ShareImageDialog;
import chat.MessageAdapter;

/** The thread screen's bottom panel and attachments (issue 6). */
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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        shadowOf(AppTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(AppTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        android.telephony.TelephonyManager phone = AppTestSupport.app().getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(phone).setIsSmsCapable(true);
        shadowOf(phone).setDeviceSmsCapable(true);
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
    }

    @After
    public void tearDown() {
        AppTestSupport.idle();
        AppTestSupport.finish();
    }

    /** Job 7: tapping a message's image opens the viewer, whose share hands the image to the chosen app. */
    @Test
    public void tappingImageOpensViewerAndShares() throws Exception {
        Uri part = receivedMms(PEER, png(), NOW);
        ContactDetailFragment thread = openThread();
        ImageView image = firstImage(thread, 0);
        image.performClick();

        Intent viewerIntent = shadowOf(thread.requireActivity()).getNextStartedActivity();
        assertEquals(ShowImageActivityOS13.class.getName(), viewerIntent.getComponent().getClassName());
        ShowImageActivityOS13 viewer = AppTestSupport.track(Robolectric.buildActivity(ShowImageActivityOS13.class, viewerIntent).setup()).get();
        awaitPicture(() -> viewer.findViewById(R.id.img_show_image));

        ComponentName photos = shareTarget();
        viewer.findViewById(R.id.img_share).performClick();
        ShareImageDialog dialog = (ShareImageDialog) ShadowDialog.getLatestDialog();
        RecyclerView apps = dialog.findViewById(R.id.recycler_horizontal);
        layout(apps);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(photos, share.getComponent());
        assertEquals(part, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Job 6: a saved quick response tapped in the quick text tab goes into the composer. */
    @Test
    public void quickResponseGoesIntoComposer() throws Exception {
        ContactDetailFragment thread = openThread();
        thread.binding.layoutSendMessage.tabLayout.getTabAt(5).select();
        AppTestSupport.idle();
        QuickResponseSheet sheet = (QuickResponseSheet) page(thread, QuickResponseSheet.class);
        RecyclerView responses = sheet.binding.recyclerQuickText;
        layout(responses);
        View first = responses.findViewHolderForAdapterPosition(0).itemView;
        String response = ((BaseItemBinding) DataBindingUtil.getBinding(first)).textItem.getText().toString();
        assertTrue(response.length() > 0);

        first.performClick();
        AppTestSupport.idle();
        assertEquals(response, thread.binding.layoutSendMessage.editMessage.getText().toString().trim());
    }

    // ---- helpers ----

    /** The page of the thread's bottom panel of this kind. */
    private static Fragment page(ContactDetailFragment thread, Class<?> type) {
        for (Fragment f : thread.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }


    private static ContactDetailFragment openThread() throws Exception {
        AppTestSupport.sms(PEER, "See you at eight", 1, false, NOW - 60_000);
        AppTestSupport.defaultAppWithPermissions();
        AdmobPrefs.getInstance().setShowAdmob(AppTestSupport.app(), true);
        MainActivity main = AppTestSupport.start().get();
        ConversationsFragment list = (ConversationsFragment) shown(main, ConversationsFragment.class);
        layout(list.binding.rcvConversations);
        ((MessageViewHolder) list.binding.rcvConversations.findViewHolderForAdapterPosition(0)).binding.itemLayout.performClick();
        AppTestSupport.idle();
        ContactDetailFragment thread = (ContactDetailFragment) shown(main, ContactDetailFragment.class);
        assertNotNull("thread screen opened", thread);
        return thread;
    }

    /** An MMS with one PNG part in the provider's inbox, as the host stores a downloaded one. */
    private static Uri receivedMms(String address, byte[] media, long date) throws Exception {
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
        values.put("ct", "image/png");
        values.put("name", "photo.png");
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
        return awaitPicture(() -> {
            RecyclerView list = thread.getMessageRecycler();
            layout(list);
            MessageAdapter.ViewHolder holder = (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
            RecyclerView images = holder.receivedBinding != null ? holder.receivedBinding.recyclerView : holder.sentBinding.recyclerView;
            layout(images);
            RecyclerView.ViewHolder first = images.findViewHolderForAdapterPosition(0);
            if (first == null) return null;
            ViewDataBinding item = DataBindingUtil.getBinding(first.itemView);
            return item instanceof MessageMmsBinding ? ((MessageMmsBinding) item).imageMessage : ((ImageMmsReceiveBinding) item).avatarView;
        });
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
        return b != null && b.getPixel(1, 1) == PICTURE_COLOR;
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
}
