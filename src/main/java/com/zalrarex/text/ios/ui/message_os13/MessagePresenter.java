/*
 * Runs a chat screen: it loads a thread's messages and its thread entry on a background thread
 * into LiveData, and sends text, image and audio messages to one or many recipients. A media
 * message goes one of two ways. When the device is connected and sendMms is set, the file is
 * uploaded to cloud storage and a push notification is sent. Otherwise the bytes are attached and
 * the message goes through SmsSender as MMS, or as SMS for text. Sticker lists come from a local
 * folder or from a full DynamoDB scan cached in the repository, and the presenter owns the chat's
 * dialogs, deletion, read marking and badge count. Register the online-status receiver with
 * showImageOnline and remove it with unregisterOnlineReceiver.
 */
package com.zalrarex.text.ios.ui.message_os13;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.sticker.StickerListener;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.PaginatedScanList;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.showimage_os13.ShowImageActivityOS13;

import app.contacts3.ConfirmDialog;
import app.contacts3.FileUtils;
import app.contacts3.ImageUtils;
import app.contacts3.NetworkUtils;
import app.contacts3.ScreenUtils;
import app.settings.AppConstants;
import app.settings.StickyLiveData;
import app.data.ContactHelper;
import app.model.MessageThreadItem;
import app.sms.SmsThreadManager;
import app.push.SmsPushSender;
import cloud.CloudClients;
import sms.SmsSender;
import dialog.ChoiceDialog;
import dialog.MessageActionDialog;
import dialog.RecorderDialog;
import prefs.PreferenceStore;
import app.base.BasePresenter;
import logging.AppLogger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

/**
 * Presenter whose view is a StickerListener. Some methods check getView() for null before calling
 * it, while others call it directly and so need a view to be attached when they run.
 */
public class MessagePresenter extends BasePresenter<StickerListener> {
    /**
     * Created on the first showChoiceDialog call and reused after that, so it stays bound to the
     * activity passed that first time.
     */
    private ChoiceDialog chatActionDialog;
    /**
     * Replaced by a new dialog each time showAttachmentPicker runs with all permissions granted.
     * dismissDialogs cancels its recording before closing it.
     */
    public RecorderDialog filePickerDialog;
    /**
     * Replaced on each showMessageMenu call. Only the latest instance is reachable from
     * dismissDialogs.
     */
    private MessageActionDialog messageMenuDialog;

    /**
     * Receives broadcasts only between showImageOnline and unregisterOnlineReceiver. It passes the
     * boolean extra to the view as the sticker-loading state, and the extra is read as false when
     * absent.
     */
    private final BroadcastReceiver onlineStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if ("check_user_online".equals(intent.getAction())) {
                    getView().setStickerLoading(intent.getBooleanExtra("KEY_CHECK_USER_ONLINE", false));
                }
            }
        }
    };
    /**
     * Filled by loadMessages with the thread's message list.
     */
    public MutableLiveData<List<Phase6ItemMessage>> messagesLiveData = new MutableLiveData<>();
    /**
     * Filled by loadSticker with the thread entry looked up by id.
     */
    public StickyLiveData<MessageThreadItem> stickerLiveData = new StickyLiveData<>();

    /**
     * Package-private, so the presenter is created from within this UI package. The thread manager
     * goes to BasePresenter.
     */
    MessagePresenter(SmsThreadManager databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Blocking store query. loadMessages runs it on the io scheduler.
     */
    private static List<Phase6ItemMessage> queryMessages(long idThread) {
        return ContactHelper.getMessagesByThread(idThread);
    }

    /**
     * Blocking lookup of a thread entry by id. loadSticker runs it on the io scheduler.
     */
    private static MessageThreadItem queryStickerMessage(long idSticker) {
        return ContactHelper.getContactById(idSticker);
    }

    /**
     * Works only when getUnreadCountOf reports the thread unread (its unread count, above zero).
     * It lowers the stored unread counter and the launcher badge by one, then marks the thread
     * read unless it already is.
     */
    private static void markMessageRead(long idThread, FragmentActivity activity) {
        if (ContactHelper.getUnreadCountOf(idThread) > 0) {
            // Worked example: a stored count of 3 becomes 2 and the badge shows 2, while a stored
            // 1 becomes 0 and the badge is removed. A stored 0 is left as it is and the badge is
            // not touched.
            int countUnreadMessage = PreferenceStore.getInstance(activity).getInt("count_not_read", 0);
            if (countUnreadMessage > 0) {
                countUnreadMessage = countUnreadMessage - 1;
                PreferenceStore.getInstance(activity).putInt("count_not_read", countUnreadMessage);
                if (countUnreadMessage == 0) {
                    ShortcutBadger.removeCount(activity);
                } else {
                    ShortcutBadger.applyCount(activity, countUnreadMessage);
                }
            }
            // A thread already marked read returns here.
            if (ContactHelper.isThreadRead(idThread)) {
                return;
            }
            ContactHelper.markThreadRead(idThread);
        }
    }

    /**
     * Builds a new mapper on every call. A scan with an empty expression covers the whole table,
     * and the returned paginated list loads further pages lazily. The caller therefore forces
     * loadAllResults while still on the background thread.
     */
    private static PaginatedScanList<StickerOnline> scanStickersOnline(FragmentActivity activity) {

        DynamoDBMapper dynamoDBMapper =
                DynamoDBMapper.builder().dynamoDBClient(CloudClients.getInstance().getDynamoDbClient(activity)).build();

        return dynamoDBMapper.scan(StickerOnline.class, new DynamoDBScanExpression());
    }

    /**
     * Callback for RecorderDialog. The finished file path is wrapped as a file URI and handed to
     * the view.
     */
    private void sendFile(String path) {
        if (getView() != null) {
            getView().onImagePicked(Uri.fromFile(new File(path)), false);
        }
    }

    /**
     * Forwards the index chosen in ChoiceDialog to the view, if one is attached.
     */
    private void onSelectedIndex(int index) {
        if (getView() != null) {
            getView().onStickerRemoved(index);
        }
    }

    /**
     * Returns null when the stream cannot be opened or read. Callers then send the message without
     * that attachment.
     */
    private byte[] readUriBytes(Uri data, FragmentActivity activity) {
        try {
            return ImageUtils.readStream(activity.getContentResolver().openInputStream(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Cloud path for one image or audio file. The thread summary is updated first, with the "you
     * sent" text chosen by type, whatever happens to the file later. The local file is named after
     * the message id, so id 42 gives 42.jpg for an image and 42.wav for audio.
     */
    private void sendSingleMediaMessage(final Phase6ItemMessage message, final String address, final FragmentActivity activity, Uri uri, Bitmap bitmap, boolean isListBitmap) {
        message.setStatus(4);
        message.setBody("");

        String string = message.getType() == 5 ? activity.getString(R.string.you_send_photo) : activity.getString(R.string.you_send_sound);
        ContactHelper.updateContactEntry(message.getThreadId(),
                string, message.getDate(), 1);

        File fileSend = null;
        String pathMedia = null;

        // Three sources. A URI image is compressed to JPEG, a URI audio file is copied as WAV, and
        // a bitmap is written by savePng under a .jpg name. A null resolved path or a null bitmap
        // leaves pathMedia null, so nothing is saved or uploaded.
        try {
            if (!isListBitmap) {
                String path = FileUtils.getPathFromUri(activity, uri);
                if (path != null) {
                    if (message.getType() == 5) {
                        fileSend = new File(AppConstants.photoMmsDir);
                        if (!fileSend.exists()) {
                            fileSend.mkdirs();
                        }
                        fileSend = new File(fileSend, message.getId() + ".jpg");
                        pathMedia = fileSend.getAbsolutePath();
                        ImageUtils.compressToFile(new File(path), pathMedia);
                    } else {
                        fileSend = new File(AppConstants.recordMmsDir);
                        if (!fileSend.exists()) {
                            fileSend.mkdirs();
                        }
                        fileSend = new File(fileSend, message.getId() + ".wav");

                        pathMedia = fileSend.getAbsolutePath();
                        FileUtils.copyFile(path, pathMedia);
                    }
                }
            } else {
                if (bitmap != null) {
                    fileSend = new File(AppConstants.photoMmsDir);
                    if (!fileSend.exists()) {
                        fileSend.mkdirs();
                    }
                    fileSend = new File(fileSend, message.getId() + ".jpg");
                    pathMedia = fileSend.getAbsolutePath();
                    ImageUtils.savePng(bitmap, pathMedia);
                }
            }

            // The message is saved with its local path before the upload starts. Its body becomes
            // the storage key only when the upload completes, and only then is the push sent.
            // Progress and error callbacks do nothing.
            if (pathMedia != null) {
                final File finalFileSend = new File(pathMedia);
                message.setFilePath(pathMedia);
                ContactHelper.saveMessage(message);
                // Type 5, which createMediaMessage sets for images, goes under photo_mms/ and
                // anything else under record_mms/. Id 42 as an image gives the key
                // "photo_mms/42.jpg".
                String key = message.getType() == 5 ? "photo_mms/" + finalFileSend.getName() : "record_mms/" + finalFileSend.getName();
                final String finalKey = key;
                CloudClients.getInstance().getTransferUtility(activity).upload(key, finalFileSend).setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {
                            message.setBody(finalKey);
                            SmsPushSender.getInstance().notifyMessageReceived(activity, address, message);
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cloud path for several images sent as one message. The loop runs once per entry in bitmaps.
     * In bitmap mode each file name carries its index, so id 42 at index 2 gives 42_2.jpg. Null
     * bitmaps are skipped, so the path list can be shorter than the bitmap list.
     */
    private void sendMultipleMediaMessage(final Phase6ItemMessage message, final String address, final FragmentActivity activity, Uri uri, List<Bitmap> bitmaps, boolean isListBitmap) {
        message.setStatus(4);
        message.setBody("");

        String string = message.getType() == 5 ? activity.getString(R.string.you_send_photo) : activity.getString(R.string.you_send_sound);
        ContactHelper.updateContactEntry(message.getThreadId(),
                string, message.getDate(), 1);

        File fileSend = null;

        try {
            List<String> listPathMedia = new LinkedList<>();
            for (int i = 0; i < bitmaps.size(); i++) {
                String pathMedia = null;
                if (!isListBitmap) {
                    String path = FileUtils.getPathFromUri(activity, uri);
                    if (path != null) {
                        if (message.getType() == 5) {
                            fileSend = new File(AppConstants.photoMmsDir);
                            if (!fileSend.exists()) {
                                fileSend.mkdirs();
                            }
                            fileSend = new File(fileSend, message.getId() + ".jpg");
                            pathMedia = fileSend.getAbsolutePath();
                            ImageUtils.compressToFile(new File(path), pathMedia);
                        } else {
                            fileSend = new File(AppConstants.recordMmsDir);
                            if (!fileSend.exists()) {
                                fileSend.mkdirs();
                            }
                            fileSend = new File(fileSend, message.getId() + ".wav");

                            pathMedia = fileSend.getAbsolutePath();
                            FileUtils.copyFile(path, pathMedia);
                        }
                    }
                } else {
                    if (bitmaps.get(i) != null) {
                        fileSend = new File(AppConstants.photoMmsDir);
                        if (!fileSend.exists()) {
                            fileSend.mkdirs();
                        }
                        fileSend = new File(fileSend, message.getId() + "_" + i + ".jpg");
                        pathMedia = fileSend.getAbsolutePath();
                        ImageUtils.savePng(bitmaps.get(i), pathMedia);
                    }
                }
                if (pathMedia != null) {
                    listPathMedia.add(pathMedia);
                }
            }

            // counts finished uploads; the message is sent once every upload has ended
            final int[] countRequest = new int[]{0};
            // Each pass sets filePath, so the message keeps the last path in the list. If no file
            // was written the loop does not run, and the message is neither saved nor pushed.
            for (int i = 0; i < listPathMedia.size(); i++) {
                final File finalFileSend = new File(listPathMedia.get(i));
                message.setFilePath(listPathMedia.get(i));
                String key = message.getType() == 5 ? "photo_mms/" + finalFileSend.getName() : "record_mms/" + finalFileSend.getName();
                final String finalKey = key;
                CloudClients.getInstance().getTransferUtility(activity).upload(key, finalFileSend).setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {
                            // Every completed upload overwrites the body, so the body ends up
                            // holding the key of whichever upload completed last.
                            message.setBody(finalKey);
                            countRequest[0] = countRequest[0] + 1;
                            // Completion and failure both count toward the total. With three
                            // uploads of which one fails, the third callback to arrive sends the
                            // push and saves the message, unlike the single-file path, which saves
                            // before uploading.
                            if (countRequest[0] == listPathMedia.size()) {
                                SmsPushSender.getInstance().notifyMessageReceived(activity, address, message);
                                ContactHelper.saveMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        AppLogger.logError(ex);
                        countRequest[0] = countRequest[0] + 1;
                        if (countRequest[0] == listPathMedia.size()) {
                            SmsPushSender.getInstance().notifyMessageReceived(activity, address, message);
                            ContactHelper.saveMessage(message);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one media message stamped with the current time for the given thread. It picks the
     * cloud route or the MMS route, as described at the branch.
     */
    void createMediaMessage(final boolean isImage, final String address, long idContact, final FragmentActivity activity, Bitmap bitmap, Uri uri, boolean sendMms, boolean isListBitmap) {
        final Phase6ItemMessage message = new Phase6ItemMessage();
        long timeCurent = System.currentTimeMillis();
        message.setDate(timeCurent);
        message.setImage(isImage);

        message.setThreadId(idContact);
        message.setDateSent(timeCurent);
        // Both conditions must hold for the cloud route. Only that route sets the id to the
        // timestamp, which names the uploaded file. Type 5 marks an image and type 6 audio.
        if (NetworkUtils.isConnected(activity) && sendMms) {
            message.setType(isImage ? 5 : 6);
            message.setId(timeCurent);
            sendSingleMediaMessage(message, address, activity, uri, bitmap, isListBitmap);
        } else {
            // The warning is only shown. The MMS send below still goes ahead when mobile data is
            // off.
            if (!NetworkUtils.isMobileDataEnabled(activity)) {
                getView().showToastResource(R.string.not_mobile_data);
            }
            message.setType(1);
            AppLogger.debug("jdoe isImage:" + isImage);
            // An image is attached only from the bitmap, and audio is read from the URI. If either
            // is missing, the message is sent with no attachment.
            if (isImage) {
                if (bitmap != null) {
                    message.addAttachmentData(ImageUtils.toByteArray(bitmap));
                }
            } else {
                byte[] sound = readUriBytes(uri, activity);
                if (sound != null) {
                    message.addAttachmentData(sound);
                }
            }

            SmsSender.getInstance().sendMms(message, address, activity, false);
        }
    }

    /**
     * Same routing as createMediaMessage, but for a list of bitmaps. On the MMS route, every
     * bitmap in the list is attached to the one message.
     */
    void createMultiImageMessage(final boolean isImage, final String address, long idContact, final FragmentActivity activity, List<Bitmap> bitmap, Uri uri, boolean sendMms, boolean isListBitmap) {
        final Phase6ItemMessage message = new Phase6ItemMessage();
        long timeCurent = System.currentTimeMillis();
        message.setDate(timeCurent);
        message.setImage(isImage);

        message.setThreadId(idContact);
        message.setDateSent(timeCurent);
        if (NetworkUtils.isConnected(activity) && sendMms) {
            message.setType(isImage ? 5 : 6);
            message.setId(timeCurent);
            sendMultipleMediaMessage(message, address, activity, uri, bitmap, isListBitmap);
        } else {
            if (!NetworkUtils.isMobileDataEnabled(activity)) {
                getView().showToastResource(R.string.not_mobile_data);
            }
            message.setType(1);

            if (isImage) {
                if (bitmap != null) {
                    for (int i = 0; i < bitmap.size(); i++) {
                        message.addAttachmentData(ImageUtils.toByteArray(bitmap.get(i)));
                    }
                }
            } else {
                byte[] sound = readUriBytes(uri, activity);
                if (sound != null) {
                    message.addAttachmentData(sound);
                }
            }

            SmsSender.getInstance().sendMms(message, address, activity, false);
        }
    }

    /**
     * With a connection and sendMms set, the message is pushed first and then saved locally with
     * status 4. It becomes type 8 for a sticker or type 4 otherwise. Without that route, only
     * non-sticker text is sent, as type 0 through SmsSender. A sticker is then neither sent nor
     * saved.
     */
    void sendTextMessage(String str, String address, long idContact, Context context, boolean isNewContact, boolean isSticker, boolean sendMms) {
        Phase6ItemMessage SMSItemMessage = new Phase6ItemMessage();
        long timeCurent = System.currentTimeMillis();
        SMSItemMessage.setDate(timeCurent);
        SMSItemMessage.setId(timeCurent); // as SmsSender.saveAndSend keys a pushed message: the alarm and the store key on it
        SMSItemMessage.setBody(str);
        SMSItemMessage.setImage(false);
        SMSItemMessage.setThreadId(idContact);

        if (NetworkUtils.isConnected(context) && sendMms) {
            SMSItemMessage.setDateSent(timeCurent);
            if (isSticker) {
                SMSItemMessage.setType(8);
            } else {
                SMSItemMessage.setType(4);
            }

            SmsPushSender.getInstance().notifyMessageReceived(context, address, SMSItemMessage);
            // An existing thread only has its summary line updated, with the text for type 4 or
            // the sticker label for type 8. A new thread gets a full entry built here, marked read
            // with a message count of 1.
            if (!isNewContact) {
                SMSItemMessage.setStatus(4);
                ContactHelper.saveMessage(SMSItemMessage);
                if (SMSItemMessage.getType() == 4) {
                    ContactHelper.updateContactEntry(SMSItemMessage.getThreadId(), SMSItemMessage.getBody(), SMSItemMessage.getDate(), 1);
                } else if (SMSItemMessage.getType() == 8) {
                    ContactHelper.updateContactEntry(SMSItemMessage.getThreadId(), context.getString(R.string.sticker), SMSItemMessage.getDate(), 1);
                }
            } else {
                SMSItemMessage.setStatus(4);
                ContactHelper.saveMessage(SMSItemMessage);
                MessageThreadItem messageContact = new MessageThreadItem();
                messageContact.setThreadId(SMSItemMessage.getThreadId());
                if (SMSItemMessage.getType() == 8) {
                    messageContact.setBody(context.getString(R.string.sticker));
                } else {
                    messageContact.setBody(SMSItemMessage.getBody());
                }
                messageContact.setNumberPhone(address);
                messageContact.setRead(1);
                messageContact.setDate(SMSItemMessage.getDate());
                messageContact.setMessageCount(1);

                ContactHelper.updateContact(messageContact);
            }

        } else {
            // The -1L is passed straight to SmsSender.sendSms. Its meaning is defined there.
            if (!isSticker) {
                SMSItemMessage.setType(0);
                SMSItemMessage.setStatus(4);
                SmsSender.getInstance().sendSms(SMSItemMessage, address, context, -1L);
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the result is true. Otherwise a missing
     * permission starts the request and returns false at once. The user's answer arrives later in
     * the activity's permission callback under request code 124.
     */
    boolean hasStoragePermission(Activity activity) {
        boolean hasStoragePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
        if (!hasStoragePermission)
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    124);

        return hasStoragePermission;
    }

    /**
     * A missing or empty sticker folder makes the view show its empty state with argument 1. When
     * listFiles returns null, for example on an I/O error, the view is not called at all.
     * Otherwise the view gets the files and their count.
     */
    void loadLocalStickers() {
        try {
            File folder = new File(AppConstants.appDataPrefix + "sticker_db/");
            if (folder.exists()) {
                File[] listFiles = folder.listFiles();
                if (listFiles != null) {
                    if (listFiles.length == 0) {
                        if (getView() != null) {
                            getView().showStickers(null, 1);
                        }
                    } else if (getView() != null) {
                        getView().onStickersDownloaded(null, listFiles.length, false, listFiles);
                    }

                }
            } else if (getView() != null) {
                getView().showStickers(null, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stickers already cached in the repository are shown at once. Otherwise the whole table is
     * scanned on the io scheduler.
     */
    void loadOnlineStickers(FragmentActivity activity) {
        final List<StickerOnline> list = repository.getStickers();
        if (list == null || list.size() == 0) {
            Single.fromCallable(() -> {
                PaginatedScanList<StickerOnline> scanned = scanStickersOnline(activity);
                scanned.loadAllResults();
                return scanned;
            }).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<List<StickerOnline>>() {
                private void showOnlineStickers(List list) {
                    try {
                        // The cache is filled only after the view call succeeds, inside the same
                        // try. If the view throws, the list is not kept and the next call scans
                        // again.
                        getView().onStickersDownloaded(list, list.size(), true, null);
                        repository.setStickers(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onSubscribe(Disposable disposable) {
                    // The subscription joins the presenter's shared disposables.
                    disposables.add(disposable);
                }

                public void onSuccess(List<StickerOnline> value) {
                    activity.runOnUiThread(() -> showOnlineStickers(value));
                }

                public void onError(Throwable e) {
                    // A failed scan is only printed, and the view gets no sticker list.
                    e.printStackTrace();
                }
            });
        } else {
            getView().onStickersDownloaded(list, list.size(), true, null);
        }
    }

    /**
     * The recorder dialog needs audio plus both storage permissions. If any is missing, all three
     * are requested under code 353 and no dialog is shown. The answer comes back through the
     * activity's permission callback.
     */
    public void showAttachmentPicker(FragmentActivity activity) {
        boolean hasStoragePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
        if (!hasStoragePermission) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    353);
        } else {
            filePickerDialog = new RecorderDialog(activity, path -> sendFile(path));
            filePickerDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            filePickerDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;

            // Showing a dialog on a finishing activity can throw a window error, so the show is
            // skipped then.
            if (!activity.isFinishing()) {
                filePickerDialog.show();
            }
        }
    }

    void showChoiceDialog(FragmentActivity fragmentActivity) {
        if (chatActionDialog == null) {
            chatActionDialog = new ChoiceDialog(fragmentActivity);
        }

        // The listener is set again on every call, even when the dialog is reused.
        chatActionDialog.setListener(index -> onSelectedIndex(index));
        chatActionDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        chatActionDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;

        chatActionDialog.show();
    }

    /**
     * Closes whichever dialogs exist and are showing. Dialogs that were never created are skipped.
     */
    void dismissDialogs() {
        if (chatActionDialog != null) {
            if (chatActionDialog.isShowing()) {
                chatActionDialog.dismiss();
            }
        }

        if (messageMenuDialog != null) {
            if (messageMenuDialog.isShowing()) {
                messageMenuDialog.dismiss();
            }
        }

        if (filePickerDialog != null) {
            if (filePickerDialog.isShowing()) {
                // The recording is cancelled before the dismiss, so an open dialog does not leave
                // a recording running.
                filePickerDialog.cancelRecording();
                filePickerDialog.dismiss();
            }
        }
    }

    public void loadMessages(long idThread) {
        // The query runs on the io scheduler and the result is posted on the main thread. Errors
        // are logged and the LiveData keeps its last value.
        Single.fromCallable(() -> queryMessages(idThread)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<Phase6ItemMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<Phase6ItemMessage> value) {
                messagesLiveData.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logError(e);
            }
        });
    }

    public void openImageViewer(long id, long idContact, FragmentActivity activity, ImageView imgSms, int pos) {
        // Set before launching the image viewer, so MainActivity can see that the next start comes
        // from this screen.
        MainActivity.skipNextStart = true;
        Intent intent = new Intent(activity, ShowImageActivityOS13.class);
        intent.putExtra("KEY_SMS_ID", id);
        intent.putExtra("KEY_THREAD_ID", idContact);
        intent.putExtra("POSITION_IMAGE", pos);

        // With an image view, the launch uses a shared-element transition named "showImage", and
        // the viewer must use the same name. Without one, the viewer starts plainly.
        if (imgSms != null) {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    imgSms, "showImage").toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    void selectStickerByName(String stickerName) {
        try {
            final List<StickerOnline> list = repository.getStickers();

            if (stickerName != null && !stickerName.equals("") && list != null) {
                String[] split = stickerName.split(" ");
                File file = new File(split[0]);
                String keySticker = split[1];
                int indexSticker = 0;
                // The lookup runs only when the local file is missing. It picks the first cached
                // sticker whose key appears inside keySticker, and falls back to index 0 when none
                // match.
                if (!file.exists() && keySticker != null && !keySticker.equals("")) {
                    for (int i = 0; i < list.size(); i++) {
                        if (keySticker.contains(list.get(i).getKeySticker())) {
                            indexSticker = i;
                            break;
                        }
                    }

                    // The view receives a 1-based position, so the first sticker in the list is
                    // reported as 1.
                    getView().onStickerSelected(indexSticker + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteMessage(long idMessage, int type, long idThread, FragmentActivity activity, Runnable reload) {
        // Only type 0 (an SMS) asks for confirmation before deleting; its removal from the app's
        // store and the reload wait for it.
        if (type != 0) {
            // For these types only the contact store is updated and reload runs right away.
            // SmsThreadManager.deleteSmsOrMms is not called.
            ContactHelper.updateOrAddContact(idMessage, idThread, type);
            reload.run();
        } else {
            ConfirmDialog.show(activity, new ConfirmDialog.Callback() {
                @Override
                public void onConfirm() {
                    ContactHelper.updateOrAddContact(idMessage, idThread, type);
                    SmsThreadManager.deleteSmsOrMms(idMessage, activity);
                    reload.run();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Only entries flagged for deletion are processed, and null entries are skipped. The map keys
     * serve only to look up each entry.
     */
    public void deleteMessages(HashMap<Integer, DeleteMessageModel> hashMapMessageDelete, FragmentActivity activity, long idThread) {
        for (Integer key : hashMapMessageDelete.keySet()) {
            DeleteMessageModel messageModel = hashMapMessageDelete.get(key);
            if (messageModel != null) {
                if (messageModel.isDelete()) {
                    ContactHelper.updateOrAddContact(messageModel.getIdMessage(), idThread, messageModel.getType());
                    SmsThreadManager.deleteMessage(messageModel.getIdMessage(), activity, messageModel.getType());
                }
            }
        }
    }

    /**
     * Vibrates briefly, then opens the action menu above the pressed message view.
     */
    public void showMessageMenu(Phase6ItemMessage message, int type, View view, FragmentActivity activity, MessageActionDialog.MessageActionListener messageActionListener) {
        int positionY;

        int[] position = new int[2];
        view.getLocationOnScreen(position);

        int[] position2 = new int[2];
        view.getLocationInWindow(position2);

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50); // 50 is time in ms
        }

        // Example: a view top at screen y 800, a status bar of 60 and a dimension of 150 give a
        // menu y of 590. A view whose top is at 0 or above the screen uses the status bar height
        // instead.
        if (position[1] > 0) {
            positionY = (int) (position[1] - ScreenUtils.getStatusBarHeight(activity) - activity.getResources().getDimension(R.dimen._56sdp));
        } else {
            positionY = ScreenUtils.getStatusBarHeight(activity);
        }

        Point pointY = new Point(position[0], positionY);
        messageMenuDialog = new MessageActionDialog(activity, pointY, message, type);
        messageMenuDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        messageMenuDialog.show();
        // The listener is attached after show, so a new dialog is never left without the caller's
        // listener.
        messageMenuDialog.setListener(messageActionListener);
    }

    /**
     * Runs on the io scheduler as fire-and-forget. No disposable is kept, and because no error
     * handler is given, failures go to RxJava's global error handler.
     */
    void markMessageReadAsync(FragmentActivity activity, long idThread) {
        Completable.fromAction(() -> markMessageRead(idThread, activity)).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * A recipient id of 0 means no thread exists yet. The klinker helper gets or creates one, and
     * the message is treated as a new contact. Every recipient is sent with sendMms set to true.
     */
    void sendTextToRecipients(String prefix, String message, Map<String, Long> recipients, Context context) {
        if (recipients == null) return;
        boolean sendMms = true;
        for (String key : recipients.keySet()) {
            boolean isNewContact = false;
            long idContact = recipients.get(key);
            if (idContact == 0) {
                idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(context, key);
                isNewContact = true;
            }
            sendTextMessageWithPrefix(prefix, message, key, idContact, context, isNewContact, sendMms);
        }
    }

    /**
     * When the current thread holds no messages, a thread is always fetched or created by number.
     * Otherwise the stored thread for the number is used, with the same fallback when it is 0.
     * Null keys are skipped.
     */
    void sendSingleImageToAll(List<Phase6ItemMessage> smsList, boolean isImage, Map<String, Long> hashMapDest, FragmentActivity activity, Bitmap bitmap, Uri uri, boolean sendMms, boolean isListBitmap) {
        if (null == hashMapDest) return;

        for (String key : hashMapDest.keySet()) {
            if (key != null) {
                long idContact;
                if (smsList.size() == 0) {
                    idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(activity, key);
                } else {
                    idContact = ContactHelper.getThreadIdByNumber(key);
                    if (idContact == 0) {
                        idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(activity, key);
                    }
                }
                createMediaMessage(isImage, key, idContact, activity, bitmap, uri, sendMms, isListBitmap);
            }
        }
    }

    /**
     * Same thread resolution as sendSingleImageToAll, sending one multi-image message per
     * recipient.
     */
    void sendMultipleImagesToAll(List<Phase6ItemMessage> smsList, boolean isImage, Map<String, Long> hashMapDest, FragmentActivity activity, List<Bitmap> bitmap, Uri uri, boolean sendMms, boolean isListBitmap) {
        for (String key : hashMapDest.keySet()) {
            if (key != null) {
                long idContact;
                if (smsList.size() == 0) {
                    idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(activity, key);
                } else {
                    idContact = ContactHelper.getThreadIdByNumber(key);
                    if (idContact == 0) {
                        idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(activity, key);
                    }
                }
                createMultiImageMessage(isImage, key, idContact, activity, bitmap, uri, sendMms, isListBitmap);
            }
        }
    }

    /**
     * Each recipient is handled inside its own try, so a failure for one number is logged and the
     * remaining recipients still get the message.
     */
    void sendTextToAll(List<Phase6ItemMessage> smsList, String message, Map<String, Long> hashMapDest, Context context, boolean sendMms) {
        for (String key : hashMapDest.keySet()) {
            try {
                long idContact = 0;
                boolean isNewContact = false;
                if (smsList.size() == 0) {
                    idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(context, key);
                    isNewContact = true;
                } else {
                    idContact = ContactHelper.getThreadIdByNumber(key);
                    if (idContact == 0) {
                        idContact = com.klinker.android.send_message.Utils.getOrCreateThreadId(context, key);
                        isNewContact = true;
                    }
                }
                sendTextMessage(message, key, idContact, context, isNewContact, false, sendMms);

            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }

    /**
     * Errors are ignored and no disposable is kept. On failure the LiveData is simply left
     * unchanged.
     */
    void loadSticker(long idSticker) {
        Single.fromCallable(() -> queryStickerMessage(idSticker)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<MessageThreadItem>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(MessageThreadItem value) {
                stickerLiveData.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    void sendTextMessageWithPrefix(String prefix, String message, String address, long idContact, Context context, boolean isNewContact, boolean sendMms) {
        // Example: the prefix "A" and the message "hi" become "A hi". The call passes true as
        // isSticker, so the online route stores the message as type 8, and with no connection
        // nothing is sent.
        message = prefix + " " + message;
        sendTextMessage(message, address, idContact, context, isNewContact, true, sendMms);
    }

    void showImageOnline(Context context) {
        // Registers with the app-local broadcast manager, so only broadcasts from inside the app
        // arrive. Each call must be matched by unregisterOnlineReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(onlineStatusReceiver, new IntentFilter("check_user_online"));
    }

    void unregisterOnlineReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onlineStatusReceiver);
    }
}
