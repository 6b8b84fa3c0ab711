/*
 * Bridges the Android SMS, MMS, contacts and media providers to the app's own store. It reads
 * threads and messages from the telephony providers, resolves numbers to contact names and photos,
 * and writes the results through ContactHelper. Pin state lives in a Hawk list under
 * CONTACT_PIN_PHASE6 and is merged into thread lists on each load. Constructing an instance runs a
 * migration keyed on PreferenceStore flags, which moves Realm data into the store or rebuilds it
 * from the providers on io threads. Most reads check permissions first and return null or an empty
 * list when one is missing, and the Single-returning methods work on the io scheduler and deliver
 * on the main thread.
 */
package app.sms;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.SubscriptionInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.CharacterProfile;
import com.zalrarex.text.ios.data.model.Emoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;
import com.zalrarex.text.ios.model_os13.ContactMess;
import com.zalrarex.text.ios.model_os13.ItemContactOS13;
import com.zalrarex.text.ios.model_os13.ItemMessage;
import com.zalrarex.text.ios.model_os13.MMSModel;
import com.zalrarex.text.ios.model_os13.MessageThreadModel;
import com.zalrarex.text.ios.model_os13.NewContact;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;
import com.klinker.android.send_message.Utils;
import com.orhanobut.hawk.Hawk;

import contacts.core.entities.Contact;
import contacts.core.entities.Name;

import app.data.ContactHelper;
import app.database.AssetDatabaseHelper;
import app.model.CharacterInfo;
import app.model.MessageThreadItem;
import app.model.ProgressItem;
import app.event.MessageState;
import app.contacts3.ContactUtils;
import app.contacts3.PhoneUtils;
import bubble.GalleryImage;
import sms.SubscriptionCache;

import logging.AppLogger;
import prefs.PreferenceStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import android.graphics.Color;

import com.google.gson.Gson;
import com.zalrarex.text.ios.model_os13.ItemBubbleOS13;
import com.zalrarex.text.ios.model_os13.SettingModelOS13;
import com.zalrarex.text.ios.model_os13.ThemeFileOS13;
import com.zalrarex.text.ios.model_os13.ThemeModelOS13;

import app.settings.AppConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds a few per-instance caches (pinned threads, contacts, asset file list, stickers) beside
 * mostly static provider helpers; every new instance repeats the migration flag check in its
 * constructor.
 */
public class SmsThreadManager {
    /**
     * Refilled by setPinnedThreads and emptied by clearData, both in place on this same list
     * object, so references already handed out follow those changes.
     */
    public List<MessageThreadItem> pinnedThreads = new ArrayList<>();
    /**
     * Set and read only through setStickers and getStickers; null until setStickers is called.
     */
    private List<StickerOnline> stickers;

    /**
     * Returns null, not an empty list, when any one of READ_SMS, WRITE_CONTACTS or READ_CONTACTS
     * is missing; refreshContacts stores that null in contacts, which findContactIdInCache checks
     * for.
     */
    public ArrayList<ItemContactOS13> getContactItems(Context context) {
        ArrayList<ItemContactOS13> contactItems;
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            contactItems = null;
        } else contactItems = ContactUtils.getAllContacts(context);
        return contactItems;
    }

    private static List<MMSModel> getMmsParts(Context context, long mmsId) {
        List<MMSModel> mmsParts = new ArrayList<>();
        Uri partsUri = Uri.parse("content://mms/part/");
        String selection = "mid=" + mmsId;
        Cursor partsCursor = context.getContentResolver().query(partsUri, new String[]{"_id", "ct"}, selection, null, null);
        if (partsCursor != null) {
            while (partsCursor.moveToNext()) {
                // A missing column falls back to an empty string, so such a part is still kept,
                // with an empty type.
                String partId = partsCursor.getColumnIndex("_id") >= 0 ? partsCursor.getString(partsCursor.getColumnIndex("_id")) : "";
                String contentType = partsCursor.getColumnIndex("ct") >= 0 ? partsCursor.getString(partsCursor.getColumnIndex("ct")) : "";
                if (!contentType.equals("application/smil")) {
                    if (contentType.equals("application/octet-stream"))
                        contentType = "audio";
                    mmsParts.add(new MMSModel(partId, contentType + "_" + "content://mms/part/" + partId, contentType));
                }
            }
            partsCursor.close();
        }
        return mmsParts;
    }

    /**
     * Looks up by number only. findContactIdByNumber yields "-1" when nothing matches, and that
     * value is rejected here along with an empty id, giving null.
     */
    public Contact findContact(Context context,String phone) {
        String id = findContactIdByNumber(context,phone);
        if (!id.isEmpty() && !id.equals("-1")) {
            return ContactUtils.getContactById(context,id);
        }
        return null;
    }

    /**
     * Runs the number-and-name lookup of findContact on the io scheduler and delivers on the main
     * thread, so the name can narrow the match as in findContactId.
     */
    public Single<Contact> findContactAsync(Context context,final String phone, final String name) {
        return Single.fromCallable(() -> findContactDirect(context,phone, name)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * type 1 selects the MMS store and any other value the SMS store. Without READ_SMS nothing
     * happens, and a provider failure is printed and swallowed, so the caller gets no signal in
     * either case.
     */
    public static void deleteMessage(long sms_id, Context context, int type) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
        } else
            try {
                if (type == 1)
                    context.getContentResolver().delete(Uri.parse("content://mms/" + sms_id), null, null);
                else
                    context.getContentResolver().delete(Uri.parse("content://sms/" + sms_id), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * The SMS store is tried first, and the MMS store only when that delete removed no rows, so an
     * id present in both stores removes only the SMS row. Without READ_SMS nothing is deleted.
     */
    public static void deleteSmsOrMms(long messageId, Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
        } else
            try {
            // Messages that are not SMS are deleted from the MMS store
            int i = context.getContentResolver().delete(Uri.parse("content://sms/" + messageId), null, null);
            if(i == 0) context.getContentResolver().delete(Uri.parse("content://mms/" + messageId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one MMS by its URI and loads its parts through fillMmsParts. Its date is the time of
     * this call, not the stored date, since useCurrentTime is true. The cursor is closed in
     * finally on every path, including the early null return.
     */
    @Nullable
    public static Phase6ItemMessage getMmsMessage(Context context, String id) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Uri uri = Uri.parse("content://mms/" + id);
        String[] projection = getMmsProjection();
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date DESC");
        if (cursor == null) return null;
        try {
            if (!cursor.moveToFirst()) return null;

            List<SubscriptionInfo> subscriptions = SubscriptionCache.getInstance(context).getSubscriptions();
            return parseMessageCursor(cursor, context, subscriptions, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * Gives the same result as getMmsMessage, but finds the row with a bound _id selection on the
     * MMS root URI; the returned date is again the time of the call.
     */
    @Nullable
    public static Phase6ItemMessage findMmsById(Context context, String mmsId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Uri uri = Uri.parse("content://mms/");
        String selection = "_id = ?";
        String[] args = new String[]{mmsId};
        String sortOrder = "date DESC";
        String[] projection = getMmsProjection();

        Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, sortOrder);
        if (cursor == null) return null;
        try {
            if (!cursor.moveToFirst()) return null;

            List<SubscriptionInfo> subscriptions = SubscriptionCache.getInstance(context).getSubscriptions();
            return parseMessageCursor(cursor, context, subscriptions, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * box is appended to the SMS URI (for example "inbox"), so only rows in that box match.
     * parseSmsCursor reads the first row and closes the cursor when it succeeds.
     */
    @Nullable
    public static Phase6ItemMessage getSmsById(Context context, String box, long id) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        List<SubscriptionInfo> subscriptions = SubscriptionCache.getInstance(context).getSubscriptions();
        Uri uri = Uri.parse("content://sms/" + box);
        String selection = "_id=" + id;
        String[] projection = getSmsProjection();

        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);
        if (cursor == null || !cursor.moveToFirst()) return null;

        return parseSmsCursor(cursor, subscriptions);
    }

    /**
     * Matches the exact stored millisecond date in the message box (inbox, outbox) and returns
     * only the first matching row.
     */
    @Nullable
    public static Phase6ItemMessage getSmsByDate(Context context, String box, long date) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Uri uri = Uri.parse("content://sms/" + box);
        String selection = "date=?";
        String[] selectionArgs = new String[]{String.valueOf(date)};
        String[] projection = getSmsProjection();

        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null || !cursor.moveToFirst()) return null;

        // Subscriptions are fetched only once a row has been found, so a miss costs no
        // subscription lookup.
        List<SubscriptionInfo> subscriptions = SubscriptionCache.getInstance(context).getSubscriptions();
        return parseSmsCursor(cursor, subscriptions);
    }

    /**
     * The sub_id column exists from API 22 (LOLLIPOP_MR1); on earlier devices it is left out and
     * the SIM slot of every parsed message stays 0.
     */
    @NonNull
    private static String[] getSmsProjection() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? new String[]{"body", "_id", "date", "type", "thread_id", "sub_id"}
                : new String[]{"body", "_id", "date", "type", "thread_id"};
    }

    /**
     * MMS counterpart of getSmsProjection: msg_box takes the place of type, and sub_id again
     * appears only from API 22.
     */
    @NonNull
    private static String[] getMmsProjection() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? new String[]{"msg_box", "_id", "date", "st", "thread_id", "sub_id"}
                : new String[]{"msg_box", "_id", "date", "st", "thread_id"};
    }

    /**
     * Fills item from the parts of message id. A text/plain part sets the body from getMmsText;
     * any other part sets message type 1, appends its link and overwrites typeMMS, so the last
     * non-text part's type wins. An MMS with one image and one text part ends with type 1, one
     * link and the text as body. The same item is returned.
     */
    private static Phase6ItemMessage fillMmsParts(Context context, long id, Phase6ItemMessage item) {
        List<MMSModel> mmsModels = getMmsParts(context, id);
        for (int i = 0; i < mmsModels.size(); i++) {
            MMSModel mmsModel = mmsModels.get(i);
            if (mmsModel == null) continue;
            String typeMMS = mmsModel.getTypeMMS();
            if (typeMMS.equals("text/plain")) {
                if (mmsModel.getLinkUri().isEmpty()) {
                    item.setMessageType(0);
                    item.setTypeMMS(typeMMS);
                }
                item.setBody(getMmsText(context, id));
            } else {
                item.setMessageType(1);
                item.addLink(mmsModel.getLinkUri());
                item.setTypeMMS(typeMMS);
            }
        }
        return item;
    }

    /**
     * Builds an MMS item (mms flag 1) from the cursor's current row. With useCurrentTime the date
     * is the call time; otherwise the stored date is multiplied by 1000, because the MMS store
     * keeps seconds where SMS keeps milliseconds, so 1000 s becomes 1,000,000 ms.
     */
    private static Phase6ItemMessage parseMessageCursor(Cursor cursor, Context context, List<SubscriptionInfo> subscriptions, boolean useCurrentTime) {
        int columnIndex = cursor.getColumnIndex("_id");
        long id = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        columnIndex = cursor.getColumnIndex("thread_id");
        long threadId = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        columnIndex = cursor.getColumnIndex("msg_box");
        int msgType = columnIndex >= 0 ? cursor.getInt(columnIndex) : 0;
        long date = 0L;
        if (useCurrentTime) {
            date = System.currentTimeMillis();
        } else {
            columnIndex = cursor.getColumnIndex("date");
            if (columnIndex >= 0) {
                date = cursor.getLong(columnIndex) * 1000L;
            }
        }
        // The SIM is resolved only when there is more than one subscription: sim becomes the index
        // of the subscription whose id equals sub_id, and the stored slot is sim + 1. With
        // subscription ids [3, 5] and sub_id 5, sim is 1 and the slot is 2; a single SIM, no match
        // or no sub_id leaves slot 0.
        int sim = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            columnIndex = cursor.getColumnIndex("sub_id");
            if (columnIndex != -1) {
                long subId = cursor.getLong(columnIndex);
                if (subscriptions != null && subscriptions.size() > 1) {
                    for (int i = 0; i < subscriptions.size(); i++) {
                        if (subId == subscriptions.get(i).getSubscriptionId()) {
                            sim = i;
                            break;
                        }
                    }
                }
            }
        }
        Phase6ItemMessage item = new Phase6ItemMessage();
        item.setSimSlot(sim + 1);
        item.setDate(date);
        item.setId(id);
        item.setThreadId(threadId);
        item.setType(msgType);
        item.setMmsFlag(1);
        // Part loading runs at least one part-table query per message, so this is the costly step
        // when many rows are parsed.
        return fillMmsParts(context, id, item);
    }

    /**
     * Reads only the cursor's current row into an SMS item (message type 0) and closes the cursor
     * before returning it; any exception gives null. Missing columns leave the matching fields at
     * their defaults.
     */
    @Nullable
    private static Phase6ItemMessage parseSmsCursor(Cursor cursor, List<SubscriptionInfo> subscriptions) {
        try {
            int sim = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // A failure while reading sub_id is printed and only leaves the slot at 0; the
                // rest of the row is still read.
                try {
                    int columnIndex = cursor.getColumnIndex("sub_id");

                    if (columnIndex != -1) {
                        long subId = cursor.getLong(columnIndex);

                        if (subscriptions != null && subscriptions.size() > 1) {
                            for (int i = 0; i < subscriptions.size(); i++) {
                                if (subId == subscriptions.get(i).getSubscriptionId()) {
                                    sim = i;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Phase6ItemMessage item = new Phase6ItemMessage();
            item.setMessageType(0);

            int columnIndex = cursor.getColumnIndex("type");
            if (columnIndex >= 0) {
                item.setType(cursor.getInt(columnIndex));
            }

            columnIndex = cursor.getColumnIndex("body");
            if (columnIndex >= 0) {
                item.setBody(cursor.getString(columnIndex));
            }

            columnIndex = cursor.getColumnIndex("date");
            if (columnIndex >= 0) {
                item.setDate(cursor.getLong(columnIndex));
            }

            item.setSimSlot(sim + 1);

            columnIndex = cursor.getColumnIndex("_id");
            if (columnIndex >= 0) {
                item.setId(cursor.getLong(columnIndex));
            }

            columnIndex = cursor.getColumnIndex("thread_id");
            if (columnIndex >= 0) {
                item.setThreadId(cursor.getLong(columnIndex));
            }

            cursor.close();
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds one thread item for conversation id from the simple conversations view, with the
     * contact's name, photo and pin state. Returns null without READ_SMS, WRITE_CONTACTS or
     * READ_CONTACTS, when the query gives no cursor, or when no row matches.
     */
    public static MessageThreadItem getConversation(Context context, long id) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // Runs before RecipientParser.parse below, the same order getThreadList keeps.
        RecipientParser.prepare(context);

        Uri uri = Uri.parse("content://mms-sms/conversations?simple=true");
        // Columns are read by position below (0 _id, 1 recipient_ids, 2 snippet, 3 date, 4 read, 5
        // has_attachment), so this order must not change.
        String[] projection = {"_id", "recipient_ids", "snippet", "date", "read", "has_attachment"};
        String selection = "_id=" + id;
        String sortOrder = "date DESC";

        ContentResolver cr = context.getApplicationContext().getContentResolver();
        Cursor cursor = cr.query(uri, projection, selection, null, sortOrder);

        if (cursor == null) return null;
        if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        MessageThreadItem item = new MessageThreadItem();
        String body = cursor.getString(2);
        body = body == null ? "" : body;
        item.setId(cursor.getLong(1));

        StringBuilder phone = new StringBuilder();
        String recipientStr = cursor.getString(1);
        List<RecipientParser.RecipientInfo> recipients = RecipientParser.parse(recipientStr);

        // Each pass replaces phone, so only the last recipient's address is kept, with one
        // trailing comma removed; a thread with two numbers ends up with the second.
        for (int i = 0; i < recipients.size(); i++) {
            phone = new StringBuilder(recipients.get(i).address);
            if (phone.toString().endsWith(",")) {
                phone.deleteCharAt(phone.length() - 1);
            }
        }

        item.setNumberPhone(phone.toString());
        item.setThreadId(cursor.getLong(0));
        item.setDate(cursor.getLong(3));
        item.setBody(body);
        item.setRead(cursor.getInt(4));
        item.setHasAttach(cursor.getInt(5));
        cursor.close();

        // An empty number skips the contact lookup and gives an empty name and photo.
        String[] contactInfo = lookupContactNameAndPhoto(context, phone.toString());
        item.setName(contactInfo[0]);
        item.setUriPhoto(contactInfo[1]);

        // Pins are matched here by number with PhoneUtils.isSameNumber, whereas getThreadList
        // matches pins by thread id.
        List<ContactMess> listContactMess = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
        for (ContactMess contactMess : listContactMess) {
            if ((PhoneUtils.isSameNumber(contactMess.getNumber(), item.getNumberPhone()))) {
                item.setIndexPin(contactMess.getIndex());
                item.setPin(true);
                break;
            }
        }

        AppLogger.log("jdoe messageItem:" + item);
        return item;
    }

    /**
     * Returns the first non-null cl value among the rows at uri, re-decoded: its chars are turned
     * back into bytes as ISO-8859-1 and read as UTF-8, so "Ã©" (bytes C3 A9) becomes "é". Returns
     * "" when the query gives no cursor, the column is missing or every value is null.
     */
    public String readContentString(Context context, String uri) {
        Cursor c = context.getContentResolver().query(Uri.parse(uri),
                new String[]{"cl"}, null, null, null);
        String q;
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    int columnIdex = c.getColumnIndex("cl");
                    if (columnIdex >= 0) {
                        String charset = "UTF-8";
                        q = c.getString(columnIdex);
                        if (q != null) {
                            return new String(q.getBytes(Charset.forName("ISO-8859-1")),
                                    Charset.forName(charset));
                        }
                    }
                }
            } finally {
                c.close();
            }
        }
        return "";
    }

    /**
     * Only slots 0 (display name) and 1 (photo URI) are filled. A row whose number
     * PhoneUtils.isSameNumber accepts wins at once. On the other paths nulls become "" at the end,
     * but that early return passes the matched row's values through as read, so they can be null.
     */
    public static String[] lookupContactNameAndPhoto(Context context, String numberERR) {
        String[] nameAndPhoto = new String[3];
        try {
            if (!numberERR.isEmpty()) {
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(numberERR));
                Cursor cursor = context.getContentResolver().query(uri, new String[]{
                        ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI,
                        ContactsContract.PhoneLookup.NUMBER}, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String numberResult = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.PhoneLookup.NUMBER));
                        AppLogger.log("jdoe numberResult:" + numberResult + " " + PhoneUtils.isSameNumber(numberERR,
                                numberResult));
                        if (PhoneUtils.isSameNumber(numberERR, numberResult)) {
                            nameAndPhoto[0] = cursor.getString(0);
                            nameAndPhoto[1] = cursor.getString(1);
                            cursor.close();
                            return nameAndPhoto;
                        }
                    }
                    // When no row passes isSameNumber, the provider's first row is used anyway,
                    // but only for input that PhoneUtils.isPhoneNumber accepts; otherwise name and
                    // photo stay empty.
                    if (nameAndPhoto[0] == null && nameAndPhoto[1] == null && cursor.moveToFirst() && PhoneUtils.isPhoneNumber(numberERR)) {
                        nameAndPhoto[0] = cursor.getString(0);
                        nameAndPhoto[1] = cursor.getString(1);
                    }
                    cursor.close();
                } else {
                    nameAndPhoto[0] = "";
                    nameAndPhoto[1] = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            nameAndPhoto[0] = "";
            nameAndPhoto[1] = "";
            return nameAndPhoto;
        }

        if (nameAndPhoto[0] == null) {
            nameAndPhoto[0] = "";
        }
        if (nameAndPhoto[1] == null) {
            nameAndPhoto[1] = "";
        }
        return nameAndPhoto;
    }


    /**
     * The list always starts with two fixed rows, the custom ringtones label and "Default", both
     * with resource 0, followed by the stored sounds with the latest edit first.
     */
    public ArrayList<SoundModelOS13> getSoundList(Context context) {
        ArrayList<SoundModelOS13> sounds = new ArrayList<>();
        sounds.add(new SoundModelOS13(context.getString(R.string.custom_ringtones), 0, "", System.currentTimeMillis()));
        sounds.add(new SoundModelOS13("Default", 0, "", System.currentTimeMillis()));

        // The flag is stored before saving, so the 16 bundled sounds are seeded on the first call
        // only; if saveSounds fails, later calls do not seed them again.
        if (!PreferenceStore.getInstance(context).getBoolean("KEY_LOAD_DATA_SOUND", false)) {
            PreferenceStore.getInstance(context).putBoolean("KEY_LOAD_DATA_SOUND", true);

            ArrayList<SoundModelOS13> addSounds = new ArrayList<>();
            addSounds.add(new SoundModelOS13("Ringtone iPhone", R.raw.ringtone_iphone, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Plucky", R.raw.plucky, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Not Bad", R.raw.not_bad, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Confident", R.raw.confident, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Filling Your Inbox", R.raw.filling_your_inbox, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Are You Kidding", R.raw.are_you_kidding, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Martian Gun", R.raw.martian_gun, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Bullfrog", R.raw.bullfrog, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Horse Whinnies", R.raw.horse_whinnies, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Relentless", R.raw.relentless, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Quite Impressed", R.raw.quite_impressed, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Stairs", R.raw.stairs, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Chin Up", R.raw.chin_up, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Hide And Seek", R.raw.hide_and_seek, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Appointed", R.raw.appointed, "", System.currentTimeMillis()));
            addSounds.add(new SoundModelOS13("Capisci", R.raw.capisci, "", System.currentTimeMillis()));

            ContactHelper.getDb().saveSounds(addSounds);
        }

        ArrayList<SoundModelOS13> realmSounds = new ArrayList<>(ContactHelper.getDb().getAllSounds());
        // compareByTimeEdit orders by descending edit time: sounds edited at 5 and 9 come out as
        // 9, then 5.
        Collections.sort(realmSounds, (o1, o2) -> compareByTimeEdit(o1, o2));
        sounds.addAll(realmSounds);
        return sounds;
    }

    /**
     * Gives the absolute paths of the direct children of rootPath, files and folders alike, in
     * listFiles order; the list is empty when rootPath is not a readable directory.
     */
    public ArrayList<String> listFilePaths(String rootPath) {
        ArrayList<String> stringPathFileFolders = new ArrayList<>();
        try {
            File root = new File(rootPath);
            File[] files = root.listFiles();
            if (files == null) {
                return stringPathFileFolders;
            }
            for (File file : files) {
                stringPathFileFolders.add(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringPathFileFolders;
    }

    /**
     * isNew chooses between insert and update; id and isHasAvatarThumb matter only to the update,
     * which receives the avatar bitmap as its last argument.
     */
    public void saveNewContacts(Context context, boolean isNew, boolean isHasAvatarThumb, long id, Bitmap thumbnailUri, String name, String numberERR, String phoneHome, String email, ArrayList<NewContact> phoneModels, ArrayList<NewContact> emailModels, ArrayList<NewContact> eventModels, ArrayList<NewContact> addressModels) {
        if (isNew) {
            ContactUtils.insertContact(context, thumbnailUri, name, numberERR, phoneHome, email, phoneModels, emailModels, eventModels, addressModels);
        } else {
            ContactUtils.updateContact(context, id, name, numberERR, phoneHome, email, phoneModels, emailModels, eventModels, addressModels, isHasAvatarThumb, thumbnailUri);
        }
    }

    /**
     * Last result of refreshContacts; it can be null after a permission failure, and clearData
     * resets it to an empty list.
     */
    public ArrayList<ItemContactOS13> contacts = new ArrayList<>();

    public ArrayList<ItemContactOS13> refreshContacts(Context context) {
        contacts = getContactItems(context);
        return contacts;
    }

    /**
     * Reloads every contact on each call, then requires both a same-number match and an exact name
     * match. With an empty name the phone stands in for the name, so only contacts whose name
     * equals the number match. Returns "" when nothing matches or permissions are missing.
     */
    public String findContactIdInCache(Context context, String phone, String name) {
        refreshContacts(context);
        String searchName = name.isEmpty() ? phone : name;
        if (contacts == null) {
            return "";
        }
        for (ItemContactOS13 item : contacts) {
            if (PhoneUtils.isSameNumber(phone, item.getNumber()) && searchName.equals(item.getName())) {
                return item.getIdContact();
            }
        }
        return "";
    }

    /**
     * Asks PhoneLookup for contacts with this number and prefers the one whose display name equals
     * name; when no name matches, the first row's id is taken. Only when the lookup gives no rows,
     * no cursor, or throws does it fall back to findContactIdInCache, so nothing found gives ""
     * rather than "-1".
     */
    public String findContactId(Context context, String phone, String name) {
        Cursor cursor;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            cursor = context.getContentResolver().query(uri, new String[]{
                            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.PhoneLookup._ID},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String tempName = cursor.getString(
                            cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                    // The input is trimmed but the stored name is not, so a stored name with
                    // trailing spaces never matches here.
                    if (name.trim().equals(
                            tempName)) {
                        String idContact = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.PhoneLookup._ID));
                        cursor.close();
                        return idContact;
                    }
                }
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String idContact = cursor.getString(cursor.getColumnIndexOrThrow(
                            ContactsContract.PhoneLookup._ID));
                    cursor.close();
                    return idContact;
                }
                cursor.close();
            }
        } catch (Exception e) {
            AppLogger.logError(e);
        }
        return findContactIdInCache(context, phone, name);
    }


    public List<StickerOnline> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerOnline> stickers) {
        this.stickers = stickers;
    }


    /**
     * Moves each stored message's single legacy link and extra into its link and extra lists,
     * writing only the lists that changed. UPDATE_VERSION_3 is stored only after the loop
     * finishes, so an exception part way through leaves it unset and the whole pass runs again on
     * the next call.
     */
    public void updateVersionData() {
        boolean isUpdateVersion3 = Hawk.get("UPDATE_VERSION_3", false);
        if (!isUpdateVersion3) {
            List<Phase6ItemMessage> listMess = ContactHelper.getAllMessages();
            for (int j = 0; j < listMess.size(); j++) {
                Phase6ItemMessage item = listMess.get(j);
                if(item != null) {
                    if(item.getLegacyLink() != null && item.getLegacyExtra() != null) {
                        item.addLink(item.getLegacyLink());
                        item.addExtra(item.getLegacyExtra());
                        ContactHelper.getDb().updateExtrasAndLinks(item.getExtras(), item.getLinks(), item.getId());
                    } else if(item.getLegacyLink() != null ){
                        item.addLink(item.getLegacyLink());
                        ContactHelper.getDb().updateLinks(item.getLinks(), item.getId());
                    }else if(item.getLegacyExtra() != null ){
                        item.addExtra(item.getLegacyExtra());
                        ContactHelper.getDb().updateExtras(item.getExtras(), item.getId());
                    }
                }
            }
            Hawk.put("UPDATE_VERSION_3", true);
        }
    }

    /**
     * Reads SMS and then MMS for threadId, or every message when threadId is 0, and hands the
     * combined list to ContactHelper.replaceMessages. SMS rows come first and each block is in
     * date DESC order, so the list is not sorted as a whole. Without READ_SMS it returns an empty
     * list and writes nothing.
     */
    @NonNull
    public ArrayList<Phase6ItemMessage> getMessagesByThreadOrAll(Context context, long threadId) {
        ArrayList<Phase6ItemMessage> arrayListMessage = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return arrayListMessage;
        }

        String[] smsProjection = getSmsProjection();
        // Subscriptions are fetched once and shared by every row of both queries.
        List<SubscriptionInfo> subscriptions = SubscriptionCache.getInstance(context).getSubscriptions();

        // SMS
        Cursor smsCursor = context.getContentResolver().query(
                Uri.parse("content://sms"),
                smsProjection,
                threadId != 0 ? "thread_id=" + threadId : null,
                null,
                "date DESC"
        );

        if (smsCursor != null) {
            while (smsCursor.moveToNext()) {
                // type stays 0 when the column is missing; sim follows the same rule as in
                // parseMessageCursor.
                int type = 0;
                int sim = -1;

                int columnIndex = smsCursor.getColumnIndex("type");
                if (columnIndex >= 0) {
                    type = smsCursor.getInt(columnIndex);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    columnIndex = smsCursor.getColumnIndex("sub_id");
                    if (columnIndex != -1) {
                        long subId = smsCursor.getLong(columnIndex);
                        if (subscriptions != null && subscriptions.size() > 1) {
                            for (int i = 0; i < subscriptions.size(); i++) {
                                if (subId == subscriptions.get(i).getSubscriptionId()) {
                                    sim = i;
                                    break;
                                }
                            }
                        }
                    }
                }

                Phase6ItemMessage item = new Phase6ItemMessage();

                columnIndex = smsCursor.getColumnIndex("body");
                if (columnIndex >= 0) {
                    item.setBody(smsCursor.getString(columnIndex));
                }

                item.setSimSlot(sim + 1);
                item.setMessageType(0);

                columnIndex = smsCursor.getColumnIndex("date");
                if (columnIndex >= 0) {
                    item.setDate(smsCursor.getLong(columnIndex));
                }

                columnIndex = smsCursor.getColumnIndex("_id");
                if (columnIndex >= 0) {
                    item.setId(smsCursor.getLong(columnIndex));
                }

                columnIndex = smsCursor.getColumnIndex("thread_id");
                if (columnIndex >= 0) {
                    item.setThreadId(smsCursor.getLong(columnIndex));
                }

                item.setType(type);
                arrayListMessage.add(item);
            }
            smsCursor.close();
        }

        // MMS
        String[] mmsProjection = getMmsProjection();
        // Here the thread id is bound as an argument, while the SMS query above concatenates it;
        // both select the same thread, and both drop the filter when threadId is 0.
        Cursor mmsCursor = context.getContentResolver().query(
                Uri.parse("content://mms"),
                mmsProjection,
                threadId != 0 ? "thread_id=?" : null,
                threadId != 0 ? new String[]{String.valueOf(threadId)} : null,
                "date DESC"
        );

        if (mmsCursor != null) {
            while (mmsCursor.moveToNext()) {
                // useCurrentTime false keeps the stored MMS date, converted to milliseconds so it
                // compares directly with the SMS dates.
                Phase6ItemMessage item = parseMessageCursor(mmsCursor, context, subscriptions, false);
                arrayListMessage.add(item);
            }
            mmsCursor.close();
        }

        ContactHelper.replaceMessages(arrayListMessage, true);
        // Stored after every read that passed the permission check, whatever it found, even an
        // empty result.
        PreferenceStore.getInstance(context).putBoolean("KEY_CHECK_OLD_VERSION", true);
        return arrayListMessage;
    }

    /**
     * Waits one second on the main looper and then marks the thread read on a new plain thread;
     * without READ_SMS it returns at once and schedules nothing.
     */
    public static void markThreadReadWithDelay(Context context, long threadId) {
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> markThreadReadAsync(context, threadId), 1000L);
    }

    /**
     * Returns the text of the first text/plain part of MMS id whose text is not null, or "" when
     * there is none; the cursor is closed on every path.
     */
    private static String getMmsText(Context context, long id) {
        Uri partURI = Uri.parse("content://mms/part");

        Cursor cursor = context.getContentResolver().query(partURI, new String[]{"text"}, "mid=" + id + " AND " + "ct" + "='" + "text/plain" + "'", null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int index = cursor.getColumnIndex("text");
                    if (index >= 0) {
                        String body = cursor.getString(index);
                        if (body != null) {
                            return body;
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return "";
    }

    /**
     * Loads gallery image paths (the DATA column, most recently modified first) into the static
     * AppController.imageItems and returns that same list. The query runs only while that list is
     * null or empty, so later calls get the cached list without images added since, and an empty
     * gallery is queried again on each call.
     */
    public ArrayList<GalleryImage> getImagePaths(Context context) {
        if((AppController.imageItems == null || AppController.imageItems.size() == 0)){
            AppController.imageItems = new ArrayList<>();
            ContentResolver contentResolver = context.getContentResolver();

            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED
            };
            String orderBy = MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC";

            Cursor cursor = contentResolver.query(imageUri, projection, null, null, orderBy);
            if (cursor != null) {
                // On an empty cursor moveToFirst leaves it after the last row, so the loop body
                // never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String path = cursor.getString(0);
                    AppController.imageItems.add(new GalleryImage(path));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        return AppController.imageItems;

    }

    /**
     * Returns the largest numeric contact _id among the PhoneLookup rows for phone, or "-1" when
     * none match or the lookup fails; ids "12", "40" and "7" give "40".
     */
    public String findContactIdByNumber(Context context, String phone) {
        String idContactLast = "-1";
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phone));

            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.PhoneLookup._ID},
                    null, null, null);
            if (cursor != null) {
                // Keeps the highest contact id matching the number
                while (cursor.moveToNext()) {
                    String idContact = cursor.getString(cursor.getColumnIndexOrThrow(
                            ContactsContract.PhoneLookup._ID));
                    if (Long.parseLong(idContact) > Long.parseLong(idContactLast)) {
                        idContactLast = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.PhoneLookup._ID));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return idContactLast;
    }

    /**
     * Cache of the last getAssetFiles result, keyed by assetDir; clearData empties it, which makes
     * the next call list the folder again.
     */
    public ArrayList<String> assetFiles = new ArrayList<>();
    private String assetDir;

    public ArrayList<String> getAssetFiles(Context context, String dir) {
        if (assetFiles.isEmpty() || !dir.equals(assetDir)) {
            assetFiles = new ArrayList<>();
            assetDir = dir;
            try {
                String[] list = context.getAssets().list(dir);
                for (String file : list) {
                    assetFiles.add("file:///android_asset/" + dir + File.separator + file);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return assetFiles;
    }

    /**
     * Each instance runs the migration check; the stored flags confine the heavy work to the first
     * instance that finds them unset.
     */
    public SmsThreadManager() {
        checkDatabaseMigration();
    }

    /**
     * Picks one of two migration steps from stored flags. Without CHECK_ADD_DB_PHASE_6 it seeds
     * decorations and emojis, from the asset database when CHECK_ADD_DB_EMOJI_TEXT is unset or
     * else from Realm, then runs syncRealmData, all on io threads. Otherwise, when
     * CHECK_ADD_DB_PHASE_8 is unset, it refreshes MMS links and rewrites photo and pin data. Each
     * flag is stored before its work starts, so a failed step is not retried.
     */
    private void checkDatabaseMigration() {
        boolean checkAddDb = PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).getBoolean("CHECK_ADD_DB_PHASE_6", false);
        if (!checkAddDb) {
            PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).putBoolean("CHECK_ADD_DB_PHASE_6", true);
            boolean checkAddDbEmoji = PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).getBoolean("CHECK_ADD_DB_EMOJI_TEXT", false);
            if (!checkAddDbEmoji) {
                PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).putBoolean("CHECK_ADD_DB_EMOJI_TEXT", true);
                // The asset copy and getReadableDatabase run on the calling thread; only reading
                // and saving run on io, and seedDecorationsAndEmojis closes both the database and
                // the helper.
                AssetDatabaseHelper databaseHelper = new AssetDatabaseHelper(AppController.getInstance().getApplicationContext());
                databaseHelper.copyDatabaseFromAssets();
                SQLiteDatabase database = databaseHelper.getReadableDatabase();
                Completable.fromAction(() -> seedDecorationsAndEmojis(database, databaseHelper)).subscribeOn(Schedulers.io()).subscribe();
            } else {
                // These Completables and the syncRealmData one below are subscribed separately, so
                // on the io scheduler they may run concurrently, with no order between them.
                Completable.fromAction(SmsThreadManager::loadContactsFromRealm).subscribeOn(Schedulers.io()).subscribe();
                Completable.fromAction(SmsThreadManager::loadEmojisFromRealm).subscribeOn(Schedulers.io()).subscribe();
            }
            // syncRealmData also stores CHECK_ADD_DB_PHASE_8, so after this branch the phase-8
            // step below is skipped on later instances.
            Completable.fromAction(this::syncRealmData).subscribeOn(Schedulers.io()).subscribe();
        } else {
            boolean checkAddDbPhase8 = PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).getBoolean("CHECK_ADD_DB_PHASE_8", false);
            AppLogger.log("jdoe isAddedPhase8:" + checkAddDbPhase8);
            if (!checkAddDbPhase8) {
                PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).putBoolean("CHECK_ADD_DB_PHASE_8", true);
                List<Phase6ItemMessage> value2 = ContactHelper.getAllMessages();
                // Runs in the background, and any error is swallowed by addItemMessagesAsync.
                addItemMessagesAsync(value2);
                List<MessageThreadItem> value3 = ContactHelper.getDb().getAllContacts();

                List<ContactMess> listContactMess = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
                for (MessageThreadItem item : value3) {
                    // Photo URIs that point into this app's own android.resource package are
                    // cleared, both on the item and in the store.
                    if (item.getUriPhoto() != null && !item.getUriPhoto().isEmpty()) {
                        if (item.getUriPhoto().startsWith("android.resource://" + AppController.getInstance().getApplicationContext().getPackageName())) {
                            item.setUriPhoto("");
                            ContactHelper.getDb().updateUriPhoto("", item.getId());
                        }
                    }
                    // A pinned thread gets its 1-based position in the Hawk list as its pin index,
                    // so the third pinned entry gets index 3; the index is set on the list entry
                    // and in the store, and the list is written back after the loop.
                    for (int i = 0; i < listContactMess.size(); i++) {
                        if (item.getThreadId() == listContactMess.get(i).getThreadID()) {
                            ContactMess contactMess = listContactMess.get(i);
                            contactMess.setIndex(i + 1);
                            ContactHelper.updatePinState(item.getThreadId(), true, i + 1);
                            break;
                        }
                    }
                }
                Hawk.put("CONTACT_PIN_PHASE6", listContactMess);
            }

        }
    }

    /**
     * Reads the second column of every decoration row into a CharacterInfo whose flag is true when
     * nextInt(3) returns 0, about one row in three, then reads emoji rows from the category join.
     * Both lists are saved only after the database and helper are closed.
     */
    private static void seedDecorationsAndEmojis(SQLiteDatabase database, AssetDatabaseHelper databaseHelper) {
        List<CharacterInfo> characterInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM decoration", null);
            Random random = new Random();
            if (cursor.moveToFirst()) {
                do {
                    int type = random.nextInt(3);
                    characterInfos.add(new CharacterInfo(cursor.getString(1), type == 0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.logError(e);
            if (cursor != null) cursor.close();
        }

        List<Phase6Emoji> emojis = new ArrayList<>();
        String sql = "SELECT cat_name, textemoji FROM  textemoji_category INNER JOIN textemoji_characters ON textemoji_category.cat_id = textemoji_characters.cat_id";
        Cursor cursor2 = database.rawQuery(sql, null);
        if (cursor2.moveToFirst()) {
            String cat = "";
            do {
                // A new Phase6Emoji is added only when the trimmed textemoji value differs from
                // the previous row's, so runs of equal values collapse: values A, A, B, A give
                // three entries.
                if (!cat.equals(cursor2.getString(1).trim())) {
                    cat = cursor2.getString(1).trim();
                    emojis.add(new Phase6Emoji(cursor2.getString(0), cat));
                }
            } while (cursor2.moveToNext());
        }

        cursor2.close();
        database.close();
        databaseHelper.close();
        ContactHelper.getDb().saveItems(characterInfos);
        ContactHelper.getDb().insertEmojis(emojis);
    }

    /**
     * Copies every CharacterProfile from the default Realm into CharacterInfo items and saves
     * them; conversion finishes before the Realm is closed, since Realm results cannot be read
     * after close.
     */
    private static void loadContactsFromRealm() {
        Realm realm1 = Realm.getDefaultInstance();
        RealmResults<CharacterProfile> cTable = realm1.where(CharacterProfile.class).findAll();

        List<CharacterInfo> characterInfos = new ArrayList<>();
        for (CharacterProfile profile : cTable) {
            characterInfos.add(CharacterInfo.fromModel(profile));
        }
        realm1.close();
        ContactHelper.getDb().saveItems(characterInfos);
    }

    /**
     * Same pattern as loadContactsFromRealm, for Emoji rows saved through insertEmojis.
     */
    private static void loadEmojisFromRealm() {
        Realm realm2 = Realm.getDefaultInstance();
        RealmResults<Emoji> eTable = realm2.where(Emoji.class).findAll();

        List<Phase6Emoji> emojis = new ArrayList<>();
        for (Emoji emoji : eTable) {
            emojis.add(Phase6Emoji.fromEmoji(emoji));
        }
        realm2.close();
        ContactHelper.getDb().insertEmojis(emojis);
    }

    /**
     * Inside one Realm transaction, moves legacy thread and message rows into the store and
     * deletes them from Realm; when a table cannot be queried it rebuilds that data from the
     * providers instead. Any failure there is logged, and the later steps still run: saving 14
     * stock quick replies, rebuilding the Hawk pin list from pinned threads, storing
     * CHECK_ADD_DB_PHASE_8 and posting MessageState(7).
     */
    private void syncRealmData() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();

            RealmResults<MessageThreadModel> threadTable = null;
            try {
                threadTable = realm.where(MessageThreadModel.class).findAll();
            } catch (Exception e) {
                AppLogger.logError(e);
            }

            // A null table means the query threw, so the thread list is read from the provider
            // through getThreadList, which also replaces the stored threads.
            if (threadTable != null) {
                List<MessageThreadItem> messageThreadItems = new ArrayList<>();
                for (MessageThreadModel messageThreadModel : threadTable) {
                    MessageThreadItem item = MessageThreadItem.fromModel(messageThreadModel);
                    messageThreadItems.add(item);
                }
                ContactHelper.getDb().saveContacts(messageThreadItems);
                threadTable.deleteAllFromRealm();
            } else {
                AppLogger.log("jdoe getAllThreadMessage:");
                Context context1 = AppController.getInstance().getApplicationContext();
                getThreadList(context1);
            }

            RealmResults<ItemMessage> itemTable = null;
            try {
                itemTable = realm.where(ItemMessage.class).findAll();
            } catch (Exception e) {
                AppLogger.logError(e);
            }

            if (itemTable != null) {
                List<Phase6ItemMessage> phase6ItemMessages = new ArrayList<>();
                for (ItemMessage itemMessage : itemTable) {
                    Phase6ItemMessage itemOS13 = Phase6ItemMessage.fromItemMessage(itemMessage);
                    // Links from the legacy row are dropped and read again from the MMS part table
                    // by id.
                    itemOS13.getLinks().clear();
                    Context context1 = AppController.getInstance().getApplicationContext();
                    itemOS13 = fillMmsParts(context1, itemOS13.getId(), itemOS13);
                    phase6ItemMessages.add(itemOS13);
                }
                ContactHelper.getDb().saveMessages(phase6ItemMessages);
                // The deletion belongs to the transaction committed at the end of this try block.
                itemTable.deleteAllFromRealm();
            } else {
                Context context1 = AppController.getInstance().getApplicationContext();
                getMessagesByThreadOrAll(context1, 0);
            }

            realm.commitTransaction();
        } catch (Exception e) {
            AppLogger.logError(e);
        }
        // Saved on every run of syncRealmData, which the flags limit to the first migration.
        List<ProgressItem> progressItemList = new ArrayList<>();
        progressItemList.add(new ProgressItem("In a meeting, will call you later.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Sorry, I’m driving at the moment and will call you later.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("OK, got it.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Please call me.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("I’m on my way.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Thank you.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Wish you the best.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Have a nice day.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("I’m fine, don’t worry.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Good luck.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("On the way. will be there soon.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("You’re welcome.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Hi, what\\'s up.", System.currentTimeMillis()));
        progressItemList.add(new ProgressItem("Please call me later. Thanks!", System.currentTimeMillis()));
        ContactHelper.getDb().saveDrafts(progressItemList);

        // Each entry of the rebuilt pin list carries the pinned thread's name, number and thread
        // id, plus its photo URI when one is set.
        List<MessageThreadItem> phase6ThreadModels = ContactHelper.getDb().getPinnedContacts();
        List<ContactMess> listPinContact = new ArrayList<>();
        for (MessageThreadItem threadModelMessage : phase6ThreadModels) {
            ContactMess contactMess = new ContactMess(threadModelMessage.getName(), threadModelMessage.getNumberPhone(), threadModelMessage.getThreadId());
            if (threadModelMessage.getUriPhoto() != null)
                contactMess.setPhotoUri(threadModelMessage.getUriPhoto());
            listPinContact.add(contactMess);
        }
        Hawk.put("CONTACT_PIN_PHASE6", listPinContact);
        PreferenceStore.getInstance(AppController.getInstance().getApplicationContext()).putBoolean("CHECK_ADD_DB_PHASE_8", true);
        EventBus.getDefault().post(new MessageState(7));
    }

    /**
     * Builds the conversation list from the simple conversations view, newest first, skipping
     * conversations with no messages, then appends pinned contacts that have no conversation. The
     * result replaces every stored thread and is returned. Without READ_SMS, WRITE_CONTACTS or
     * READ_CONTACTS it returns an empty list and leaves the store as it is.
     */
    @NonNull
    public ArrayList<MessageThreadItem> getThreadList(Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }

        RecipientParser.prepare(context);

        ArrayList<MessageThreadItem> allThreadsList = new ArrayList<>();
        Uri uri = Uri.parse("content://mms-sms/conversations?simple=true");
        // Read by position below: 6 message_count filters the rows, then 1 recipient_ids, 2
        // snippet, 3 date, 4 read and 5 has_attachment, so this order must not change.
        String[] projection = {"_id", "recipient_ids", "snippet", "date", "read", "has_attachment", "message_count"};
        String sortOrder = "date DESC";

        ContentResolver cr = context.getApplicationContext().getContentResolver();
        Cursor cursor = cr.query(uri, projection, null, null, sortOrder);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                StringBuilder phone = new StringBuilder();
                String body = cursor.getString(2);
                body = body == null ? "" : body;

                if (cursor.getInt(6) > 0) {
                    MessageThreadItem item = new MessageThreadItem();
                    item.setId(cursor.getLong(1));

                    String recipientStr = cursor.getString(1);
                    List<RecipientParser.RecipientInfo> recipients = RecipientParser.parse(recipientStr);

                    // As in getConversation, only the last recipient's address is kept.
                    for (int i = 0; i < recipients.size(); i++) {
                        phone = new StringBuilder(recipients.get(i).address);
                        if (phone.toString().endsWith(",")) {
                            phone.deleteCharAt(phone.length() - 1);
                        }
                    }

                    item.setNumberPhone(phone.toString());
                    item.setThreadId(cursor.getLong(0));
                    item.setDate(cursor.getLong(3));
                    item.setBody(body);
                    item.setRead(cursor.getInt(4));
                    item.setHasAttach(cursor.getInt(5));

                    String[] contactInfo = lookupContactNameAndPhoto(context, phone.toString());
                    item.setName(contactInfo[0]);

                    // Unlike getConversation, an empty photo leaves the item's photo URI
                    // untouched.
                    if (contactInfo[1] != null && !contactInfo[1].isEmpty()) {
                        item.setUriPhoto(contactInfo[1]);
                    }

                    // Numbers in PHONE_HIDE_NOTY are compared with isSameNumber; the list is read
                    // from Hawk again for every thread row.
                    List<String> listPhoneNoty = Hawk.get("PHONE_HIDE_NOTY", new ArrayList<>());
                    for (String phoneNoty : listPhoneNoty) {
                        if (PhoneUtils.isSameNumber(phoneNoty, item.getNumberPhone())) {
                            item.setNotification(true);
                            break;
                        }
                    }
                    allThreadsList.add(item);
                }
            }
            cursor.close();
        }

        List<ContactMess> listContactMess = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
        List<ContactMess> listContactMessDelete = new ArrayList<>();

        // Pins are matched by thread id, and each matched pin goes into listContactMessDelete, so
        // the entries left after removeAll are exactly the pins with no conversation.
        for (MessageThreadItem itemThread : allThreadsList) {
            for (ContactMess contactMess : listContactMess) {
                if (contactMess.getThreadID() == itemThread.getThreadId()) {
                    itemThread.setPin(true);
                    itemThread.setIndexPin(contactMess.getIndex());
                    listContactMessDelete.add(contactMess);
                    break;
                }
            }
        }

        // Pinned contacts without a conversation are still listed
        listContactMess.removeAll(listContactMessDelete);
        for (int i = 0; i < listContactMess.size(); i++) {
            ContactMess contactMess = listContactMess.get(i);
            // The contact is looked up by number through the application instance; without a match
            // the number also serves as the name and the photo is empty.
            ContactMess contact = ContactHelper.queryContactByNumber(AppController.getInstance(), contactMess.getNumber());

            MessageThreadItem thread;
            if (contact != null) {
                thread = new MessageThreadItem(contactMess.getThreadID(), contact.getName(),
                        "", contact.getPhotoUri(), contact.getNumber(),
                        System.currentTimeMillis(), contactMess.getThreadID(), 1,
                        0, false, false, true, contactMess.getIndex());
            } else {
                thread = new MessageThreadItem(contactMess.getThreadID(), contactMess.getNumber(),
                        "", "", contactMess.getNumber(), System.currentTimeMillis(),
                        contactMess.getThreadID(), 1, 0, false, false,
                        true, contactMess.getIndex());
            }

            allThreadsList.add(thread);
        }

        AppLogger.log("jdoe putListThreadMessage:");
        // The stored thread table is cleared before saving, so threads missing from this read
        // disappear from the store.
        ContactHelper.getDb().deleteAllContacts();
        ContactHelper.getDb().saveContacts(allThreadsList);
        return allThreadsList;
    }

    /**
     * For each message, drops its links, reads them again from the MMS part table by id, and
     * writes only the links back to the store.
     */
    private static void updateItemMessages(List<Phase6ItemMessage> value) {
        for (int i = 0; i < value.size(); i++) {
            Phase6ItemMessage item = value.get(i);
            item.getLinks().clear();

            Context context1 = AppController.getInstance().getApplicationContext();
            item = fillMmsParts(context1, item.getId(), item);
            if (item.getLinks() != null)
                ContactHelper.getDb().updateLinks(item.getLinks(), item.getId());
        }
    }


    private Contact findContactDirect(Context context, String phone, String name) {
        return findContact(context, phone, name);
    }

    private static int compareByTimeEdit(SoundModelOS13 o1, SoundModelOS13 o2) {
        return Long.compare(o2.getTimeLastEdit(), o1.getTimeLastEdit());
    }

    private MessageThreadItem createThreadWrapper(Context context, String phone, String name, boolean create) {
        return buildThreadModel(context, phone, name, create);
    }

    /**
     * Uses the name of the first raw contact; a contact without a name gives "".
     */
    private String getContactName(Contact contact) {
        Name name = contact.getRawContacts().get(0).getName();
        return name != null ? name.getDisplayName() : "";
    }

    /**
     * When ContactHelper.findContactInList finds a stored thread for phone, returns a new item
     * copied from it field by field. Otherwise builds a new thread from the contact lookup, by
     * number only when name is empty, with the telephony thread id as both id and thread id;
     * create decides whether that new thread is saved.
     */
    public MessageThreadItem buildThreadModel(Context context, String phone, String name, boolean create) {
        MessageThreadItem messageThreadModel;
        MessageThreadItem existingThread = ContactHelper.findContactInList(context, phone);
        if (existingThread != null) {
            messageThreadModel = new MessageThreadItem();
            messageThreadModel.setThreadId(existingThread.getThreadId());
            messageThreadModel.setId(existingThread.getId());
            messageThreadModel.setName(existingThread.getName());
            messageThreadModel.setBody(existingThread.getBody());
            messageThreadModel.setUriPhoto(existingThread.getUriPhoto());
            messageThreadModel.setNumberPhone(existingThread.getNumberPhone());
            messageThreadModel.setDate(existingThread.getDate());
            messageThreadModel.setRead(existingThread.getRead());
            messageThreadModel.setHasAttach(existingThread.getHasAttach());
            messageThreadModel.setDelete(existingThread.isDelete());
            messageThreadModel.setNotification(existingThread.isNotification());
            messageThreadModel.setIndexPin(existingThread.getIndexPin());
        } else {
            Contact contact = null;
            if (name.isEmpty()) {
                contact = findContact(context, phone);
            } else {
                contact = findContact(context, phone, name);
            }
            messageThreadModel = new MessageThreadItem();
            messageThreadModel.setNumberPhone(phone);
            // getOrCreateThreadId creates a telephony thread for the number when none exists, so
            // this happens even when create is false.
            long threadId = Utils.getOrCreateThreadId(context, phone);
            messageThreadModel.setThreadId(threadId);
            messageThreadModel.setId(threadId);
            if (contact != null) {
                messageThreadModel.setName(getContactName(contact));
                if (contact.getPhotoUri() != null) messageThreadModel.setUriPhoto(String.valueOf(contact.getPhotoUri()));
            }
            if (create) {
                ContactHelper.getDb().saveContact(messageThreadModel);
            }
        }
        return messageThreadModel;
    }

    /**
     * Copies newVal into the existing list rather than keeping newVal itself; passing
     * pinnedThreads itself empties it, since the list is cleared before the copy.
     */
    public void setPinnedThreads(List<MessageThreadItem> newVal) {
        AppLogger.log("jdoe listContactMessPin:" + newVal.size());
        pinnedThreads.clear();
        pinnedThreads.addAll(newVal);
    }

    /**
     * refresh is passed as create, so true saves a newly built thread; a thread that is already
     * stored is returned as a copy and not saved again.
     */
    public Single<MessageThreadItem> loadThreadAsync(Context context, final String number, final String name, final boolean refresh) {
        return Single.fromCallable(() -> createThreadWrapper(context, number, name, refresh)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fire and forget: the observer ignores completion and errors, so a failure in
     * updateItemMessages is never reported.
     */
    private static void addItemMessagesAsync(List<Phase6ItemMessage> listItemMessage) {
        Completable.fromRunnable(() -> updateItemMessages(listItemMessage)).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private static void markThreadReadAsync(Context context, long threadId) {
        new Thread(() -> markThreadRead(context, threadId)).start();
    }

    /**
     * Marks every unread SMS, then every unread MMS, in the thread's inbox as read, one update per
     * row by _id, and afterwards posts MessageState(19, threadId) even when nothing was unread.
     * Rows outside the inbox are not touched.
     */
    private static void markThreadRead(Context context, long threadId) {
        Uri inboxUri = Uri.parse("content://sms/inbox");
        String selectionSms = "thread_id=" + threadId + " AND read=0";
        Cursor cursorSms = context.getContentResolver().query(inboxUri, null, selectionSms, null, null);
        if (cursorSms != null) {
            while (cursorSms.moveToNext()) {
                int columnIndex = cursorSms.getColumnIndex("_id");
                if (columnIndex >= 0) {
                    ContentValues values = new ContentValues();
                    values.put("read", 1);
                    context.getContentResolver().update(Uri.parse("content://sms/inbox"), values, "_id=" + cursorSms.getString(columnIndex), null);
                }
            }
            cursorSms.close();
        }

        Uri mmsInboxUri = Uri.parse("content://mms/inbox");
        String selectionMms = "thread_id=" + threadId + " AND read=0";
        Cursor cursorMms = context.getContentResolver().query(mmsInboxUri, null, selectionMms, null, null);
        if (cursorMms != null) {
            while (cursorMms.moveToNext()) {
                int columnIndex = cursorMms.getColumnIndex("_id");
                if (columnIndex >= 0) {
                    ContentValues values = new ContentValues();
                    values.put("read", 1);
                    context.getContentResolver().update(Uri.parse("content://mms/inbox"), values, "_id=" + cursorMms.getString(columnIndex), null);
                }
            }
            cursorMms.close();
        }

        EventBus.getDefault().post(new MessageState(19, threadId));
    }

    /**
     * Returns null when findContactId yields "", which happens only after both the provider lookup
     * and the cached scan fail.
     */
    public Contact findContact(Context context, String phone, String name) {
        Contact contact = null;
        String id = findContactId(context, phone, name);
        if (!id.isEmpty()) {
            contact = ContactUtils.getContactById(context, id);
        }
        return contact;
    }


    /**
     * getThreadList on the io scheduler, delivered on the main thread.
     */
    public Single<ArrayList<MessageThreadItem>> loadThreads(Context context) {
        // Because getThreadList rewrites the stored threads, each subscription also replaces that
        // table.
        return Single.fromCallable(() -> getThreadList(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Imports every SMS and MMS (getMessagesByThreadOrAll with thread 0) on the io scheduler,
     * delivered on the main thread.
     */
    public Single<ArrayList<Phase6ItemMessage>> loadPhase6Messages(Context context) {
        // Each subscription also replaces the stored messages through replaceMessages.
        return Single.fromCallable(() -> getMessagesByThreadOrAll(context, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getSoundList on the io scheduler, delivered on the main thread.
     */
    public Single<ArrayList<SoundModelOS13>> observeSounds(Context context) {
        // The first subscription after the sound flag is unset also seeds the bundled sounds.
        return Single.fromCallable(() -> getSoundList(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A copy of the bubbles held by BubbleCache.
     */
    public Single<ArrayList<ItemBubbleOS13>> loadBubbles(Context context) {
        // The copy is made on the io thread, so later changes to BubbleCache's list do not affect
        // the emitted one.
        return Single.fromCallable(() -> new ArrayList<>(BubbleCache.getInstance().getBubbles())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The device gallery images of getImagePaths, read on a background thread.
     */
    public Single<ArrayList<GalleryImage>> loadStringList(Context context) {
        // The emitted list is AppController.imageItems itself, not a copy.
        return Single.fromCallable(() -> getImagePaths(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The bundled themes, one per folder of assets/themes named "<number>$<name>", in folder order,
     * followed by the downloaded ones in AppConstants.themeDir.
     */
    public Single<ArrayList<ThemeFileOS13>> loadThemeFiles() {
        return Single.fromCallable(() -> {
            ArrayList<ThemeFileOS13> themeFiles = new ArrayList<>();
            String[] folders = AppController.getInstance().getApplicationContext().getAssets().list("themes");
            if (folders != null) {
                // The theme folders; an asset listing that also names the files under them (as
                // Robolectric's does) gives each folder once.
                java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>();
                for (String entry : folders) names.add(entry.contains("/") ? entry.substring(0, entry.indexOf('/')) : entry);
                for (String folder : names) {
                    // The display name is the part after the first '$', so "001$default_theme"
                    // gives "default_theme"; a name without '$' is used whole, as indexOf returns
                    // -1 and the substring starts at 0.
                    themeFiles.add(new ThemeFileOS13(folder.substring(folder.indexOf('$') + 1), folder, false));
                }
            }
            // listFiles returns null when the directory is missing, which leaves only the bundled
            // themes, and it gives no set order for the downloaded ones.
            File[] downloaded = new File(AppConstants.themeDir).listFiles();
            if (downloaded != null) {
                for (File folder : downloaded) {
                    if (folder.isDirectory()) {
                        String name = folder.getName();
                        themeFiles.add(new ThemeFileOS13(name.substring(name.indexOf('$') + 1), name, true));
                    }
                }
            }
            return themeFiles;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the chosen theme (KEY_THEME_MESSAGE_OS_12, "001$default_theme" when unset) from its
     * theme.json, bundled or downloaded (KEY_THEME_IS_DOWNLOAD), and hands it with the saved
     * background, blur and colour choices to ThemeManager. Returns null when the file cannot be
     * read.
     */
    public ThemeModelOS13 getTheme(Context context) {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        String folder = prefs.getString("KEY_THEME_MESSAGE_OS_12", "");
        if (folder.isEmpty()) folder = "001$default_theme";
        boolean remote = prefs.getBoolean("KEY_THEME_IS_DOWNLOAD", false);
        ThemeModelOS13 theme = null;
        // AppConstants.themeDir is joined by plain concatenation, so it must end with a separator
        // for the downloaded path to resolve.
        try (InputStream in = remote ? new FileInputStream(AppConstants.themeDir + folder + "/theme.json")
                : context.getAssets().open("themes/" + folder + "/theme.json");
             Reader reader = new InputStreamReader(in, Charset.forName("UTF-8"))) {
            // Gson returns null for an empty file, which is then handled like a read failure.
            theme = new Gson().fromJson(reader, ThemeModelOS13.class);
        } catch (Exception e) {
            AppLogger.logError(e);
        }
        // ThemeManager gets the folder and saved choices even when reading failed; setTheme is
        // then skipped, so it keeps whatever theme it already held.
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.setThemeFolder(folder);
        themeManager.setRemote(remote);
        themeManager.setBackgroundUrl(prefs.getString(AppConstants.uriBackground, ""));
        themeManager.setBackgroundSize(prefs.getString("KEY_LIST_COLOR_GRADIENT", ""));
        themeManager.setBlurRadius(prefs.getInt("lever_blur", 0));
        themeManager.setBlurAlpha(prefs.getInt("LEVEL_BRIGHTNESS", 0));
        // -2 is the value these overrides read when the key was never stored.
        themeManager.setReceiveColorOverride(prefs.getInt("COLOR_BACKGROUND_INBOX", -2));
        themeManager.setSentColorOverride(prefs.getInt("COLOR_BACKGROUND_SENT", -2));
        themeManager.setTitleColorOverride(prefs.getInt("COLOR_TITLE_SMS", -2));
        themeManager.setPrimaryCustomValue(prefs.getInt(AppConstants.textColorInbox, -2));
        themeManager.setSecondaryCustomValue(prefs.getInt(AppConstants.textColorSent, -2));
        themeManager.setStringExtra(prefs.getString("KEY_LIST_COLOR_GRADIENT_BUBBLE", ""));
        if (theme != null) themeManager.setTheme(theme);
        return theme;
    }

    /**
     * Drops the lists kept in memory, so the next reads go to the providers and the store again.
     */
    public void clearData() {
        // pinnedThreads and assetFiles are emptied in place, so lists already handed out are
        // emptied too, while contacts gets a new list.
        pinnedThreads.clear();
        assetFiles.clear();
        contacts = new ArrayList<>();
    }


    /**
     * The rows of the settings screen, grouped under folder rows. Ids are the ones
     * app/setting/SettingFragment acts on; the vibration switch shows STATE_VIBRATE.
     */
    public Single<ArrayList<SettingModelOS13>> getSettings(Context context) {
        // Rows are emitted in display order. Three rows share the id folder_settings_id and act as
        // section headings, so ids are not unique, and the native_ad_id row has no title. Only the
        // vibration row carries a live value, which is true when it was never stored.
        return Single.fromCallable(() -> {
            ArrayList<SettingModelOS13> settings = new ArrayList<>();
            settings.add(new SettingModelOS13("folder_settings_id", context.getString(R.string.options), "", 0, false));
            settings.add(new SettingModelOS13("block_ads_id", context.getString(R.string.block_ads), "ic_setting_block_ads", 2, false));
            settings.add(new SettingModelOS13("native_ad_id", "", "", 0, false));
            settings.add(new SettingModelOS13("folder_settings_id", context.getString(R.string.setting), "", 0, false));
            settings.add(new SettingModelOS13("theme_id", context.getString(R.string.setting_theme), "ic_setting_theme", 2, false));
            settings.add(new SettingModelOS13("background_id", context.getString(R.string.setting_background), "ic_setting_background", 2, false));
            settings.add(new SettingModelOS13("font_id", context.getString(R.string.setting_font), "ic_setting_font", 2, false));
            settings.add(new SettingModelOS13("bubble_id", context.getString(R.string.bubble_colors), "ic_setting_bubble", 2, false));
            settings.add(new SettingModelOS13("notification_id", context.getString(R.string.setting_sound), "ic_setting_sound", 2, false));
            settings.add(new SettingModelOS13("vibration_id", context.getString(R.string.setting_vibration), "ic_setting_vibration", 1,
                    PreferenceStore.getInstance(context).getBoolean(AppConstants.stateVibrate, true)));
            settings.add(new SettingModelOS13("swipe_gesture", context.getString(R.string.setting_swipe_gestures), "ic_setting_swipe", 2, false));
            settings.add(new SettingModelOS13("id_lock", context.getString(R.string.setting_lock), "ic_setting_lock", 2, false));
            settings.add(new SettingModelOS13("folder_settings_id", context.getString(R.string.other), "", 0, false));
            settings.add(new SettingModelOS13("permission_id", context.getString(R.string.setting_permission), "ic_setting_permission", 2, false));
            settings.add(new SettingModelOS13("rate_id", context.getString(R.string.rate_us), "ic_setting_rate", 2, false));
            settings.add(new SettingModelOS13("feed_id", context.getString(R.string.setting_feedback), "ic_setting_feedback", 2, false));
            settings.add(new SettingModelOS13("share_id", context.getString(R.string.setting_share), "ic_setting_share", 2, false));
            settings.add(new SettingModelOS13("policy_id", context.getString(R.string.setting_policy), "ic_setting_policy", 2, false));
            return settings;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Extracts the zip archive at zipPath into destDir on the io scheduler, delivered on the main
     * thread. Emits true when the archive was read to its end.
     */
    public Single<Boolean> unzip(String zipPath, String destDir) {
        // Files are copied in 8 KB chunks, parent folders are created as needed, and existing
        // files are overwritten. An I/O failure reaches the subscriber as an error, so true is the
        // only value that can be emitted.
        return Single.fromCallable(() -> {
            File dest = new File(destDir);
            try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new FileInputStream(zipPath))) {
                java.util.zip.ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    File out = new File(dest, entry.getName());
                    // Each entry name is resolved under destDir, and any whose canonical path
                    // falls outside it, such as "../x", is skipped, as is one that resolves to
                    // destDir itself, because the prefix includes the trailing separator.
                    if (!out.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) continue;
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    File parent = out.getParentFile();
                    if (parent != null) parent.mkdirs();
                    try (java.io.FileOutputStream os = new java.io.FileOutputStream(out)) {
                        int len;
                        while ((len = zip.read(buffer)) > 0) {
                            os.write(buffer, 0, len);
                        }
                    }
                }
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
