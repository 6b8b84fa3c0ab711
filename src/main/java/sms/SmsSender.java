/*
 * Sends SMS and MMS through the platform SmsManager and the send_message Transaction library, and
 * stores messages and threads through ContactHelper. sendSms writes an outbox row to the SMS
 * provider, saves it locally, then sends on background threads with broadcast intents carrying the
 * row id. The MMS senders build a Message from the item's attachments and then attach the latest
 * outbox MMS to the thread. resendMessage and retryFailedMessage delete the stored copy and route
 * it back by type. saveAndSend stores a received item, downloading photo or sound files from S3
 * first.
 */
package sms;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionInfo;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudClients;
import app.data.ContactHelper;
import app.contacts3.ImageUtils;
import logging.AppLogger;
import app.model.MessageThreadItem;
import app.notify.NotificationHelper;
import prefs.PreferenceStore;
import app.sms.SmsThreadManager;
import app.settings.AppConstants;

import com.klinker.android.send_message.Message;
import com.klinker.android.send_message.Transaction;
import com.klinker.android.send_message.Utils;
import com.klinker.android.send_message.StripAccents;
import com.klinker.android.send_message.BroadcastUtils;
import com.klinker.android.send_message.SmsManagerFactory;

public class SmsSender {
  private static SmsSender instance;

  /**
   * When non-null, reused for every send instead of a freshly built intent; only the id extras are
   * overwritten.
   */
  private Intent sentIntent;
  private Intent deliveredIntent;

  public static SmsSender getInstance() {
    if (instance == null) instance = new SmsSender();
    return instance;
  }

  /**
   * Runs on the caller's thread: waits delay milliseconds, then sends all parts as one multipart
   * SMS. Interruption and send errors are only printed, so the caller never sees an exception.
   */
  private static void sendMultipartDelayed(
      int delay,
      SmsManager smsManager,
      String sendTo,
      ArrayList<String> parts,
      ArrayList<PendingIntent> sent,
      ArrayList<PendingIntent> delivered) {

    try {
      Thread.sleep(delay);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      smsManager.sendMultipartTextMessage(sendTo, null, parts, sent, delivered);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the message SmsThreadManager.getMmsMessage returns for "outbox", gives it the thread id
   * of the send just made, saves it, and marks that conversation read. Nothing is stored when no
   * outbox message is found.
   */
  private void updateOutboxMessage(Context context, long idThread) {

    Phase6ItemMessage itemMessage = SmsThreadManager.getMmsMessage(context, "outbox");
    AppLogger.debug("devlog threadID" + idThread + " itemMessage:" + itemMessage);

    if (itemMessage != null) {
      itemMessage.setThreadId(idThread);

      AppLogger.debug("devlog threadID" + idThread + " itemMessage:" + itemMessage);

      ContactHelper.saveMessage(itemMessage);

      MessageThreadItem messageThreadItem =
          SmsThreadManager.getConversation(context, itemMessage.getThreadId());
      if (messageThreadItem != null) {
        messageThreadItem.setRead(1);
        ContactHelper.saveThread(messageThreadItem);
      }
    }
  }

  /**
   * Starts one new thread per call, so the sleep and send never block the caller; separate calls
   * have no ordering between their threads.
   */
  private void sendInBackground(
      final SmsManager smsManager,
      final String sendTo,
      final ArrayList<String> parts,
      final ArrayList<PendingIntent> sent,
      final ArrayList<PendingIntent> delivered,
      final int delay,
      final Uri uri,
      Context context) {

    new Thread(
            () -> {
              sendMultipartDelayed(delay, smsManager, sendTo, parts, sent, delivered);
            })
        .start();
  }

  /**
   * Compares canonical paths, which resolve ".." and symbolic links, so a body such as "../x"
   * cannot place the file outside dir. The added trailing separator keeps a sibling like
   * "/data/app2/f" from matching base "/data/app". Any IOException counts as outside.
   */
  private static boolean isInsideDirectory(File dir, File child) {
    try {
      String base = dir.getCanonicalPath();
      if (!base.endsWith(File.separator)) base = base + File.separator;
      return child.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Cuts message into slices of maxLength chars, the last one shorter. Example: 25 chars with
   * maxLength 10 gives pages = ceil(2.5) = 3 and slices [0,10), [10,20), [20,25); with stripe they
   * become "(1/3) ...", "(2/3) ...", "(3/3) ...". A single page is never prefixed, and an empty
   * message gives an empty array.
   */
  private String[] splitMessage(String message, int maxLength, boolean stripe) {

    int len = message.length();
    int pages = (int) Math.ceil((double) len / (double) maxLength);
    String[] s = new String[pages];

    int start = 0;
    int count = 0;

    while (start < message.length()) {
      if ((message.length() - start) < maxLength) {
        s[count++] = message.substring(start);
      } else {
        s[count++] = message.substring(start, start + maxLength);
      }
      start += maxLength;
    }

    if (stripe && pages > 1) {
      for (int i = 0; i < pages; i++) {
        s[i] = "(" + (i + 1) + "/" + pages + ") " + s[i];
      }
    }

    return s;
  }

  /**
   * Records a received item and its conversation and raises a notification. Types 5 and 6 treat
   * the body as a storage key: the file is downloaded first and all saving waits until the
   * transfer completes. Other types are stored at once, and type 8 shows a sticker label as the
   * thread preview.
   */
  public void saveAndSend(Context context, String sendTo, String body, int type, long date) {
    Phase6ItemMessage itemMessage = new Phase6ItemMessage();
    // The date doubles as the message id.
    itemMessage.setId(date);
    itemMessage.setDate(date);
    itemMessage.setType(type);
    itemMessage.setStatus(1);
    itemMessage.setBody(body);

    String name = "";
    // 0 means no known contact; a thread id is then looked up or created from the number.
    long idThread = 0;
    MessageThreadItem contact = ContactHelper.findContactByNumber(sendTo);
    if (contact != null) {
      idThread = contact.getThreadId();
      name = contact.getName();
    }

    if (type == 5 || type == 6) {

      File file = new File(AppConstants.appDataDir);
      if (!file.exists()) file.mkdirs();

      // The body serves both as the local file name under appDataDir and as the key of the object
      // to download.
      File localFile = new File(AppConstants.appDataDir + "/" + body);
      // Nothing is stored or notified when the resolved path leaves the data directory.
      if (!isInsideDirectory(file, localFile)) return;

      TransferObserver observe =
          CloudClients.getInstance()
              .getTransferUtility(context)
              .download(body, localFile);

      // name and idThread are reassigned above, so final copies are made for the anonymous
      // listener to capture.
      String itemName = name;
      long idThread1 = idThread;

      observe.setTransferListener(
          new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {

              // Only COMPLETED does any work; onError and progress are empty, so a failed download
              // leaves nothing in the stores.
              if (state == TransferState.COMPLETED) {
                MessageThreadItem messageThreadItem = new MessageThreadItem();
                messageThreadItem.setNumberPhone(sendTo);
                messageThreadItem.setRead(0);
                messageThreadItem.setDate(date);
                messageThreadItem.setName(itemName);
                messageThreadItem.setHasAttach(1);

                if (type == 5) {
                  messageThreadItem.setBody(context.getString(R.string.you_receiver_photo));
                } else {
                  messageThreadItem.setBody(context.getString(R.string.you_receiver_sound));
                }

                if (idThread1 == 0) {
                  itemMessage.setThreadId(
                      Utils.getOrCreateThreadId(context, sendTo));
                } else {
                  itemMessage.setThreadId(idThread1);
                }

                messageThreadItem.setThreadId(itemMessage.getThreadId());
                // The thread item uses the thread id as its own id.
                messageThreadItem.setId(itemMessage.getThreadId());

                itemMessage.setStatus(1);
                itemMessage.setFilePath(localFile.getAbsolutePath());

                ContactHelper.saveMessage(itemMessage);

                NotificationHelper.wakeAndNotify(
                    ContactHelper.saveThread(messageThreadItem), context, messageThreadItem, type);

                // The remote object is deleted only after the local file is linked and the records
                // saved, on its own thread so the network call stays off the listener's thread.
                new Thread(() -> deleteS3Object(context, body)).start();
              }
            }
            private static void deleteS3Object(Context context, String body) {
              CloudClients.getInstance().getS3Client(context).deleteObject(new DeleteObjectRequest("s3storagemms", body));
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {}

            @Override
            public void onError(int id, Exception ex) {}
          });

    } else {
      MessageThreadItem messageThreadItem = new MessageThreadItem();
      messageThreadItem.setNumberPhone(sendTo);
      messageThreadItem.setRead(0);
      messageThreadItem.setDate(date);
      messageThreadItem.setHasAttach(1);
      messageThreadItem.setName(name);
      // Both branches pick the preview text the same way; they differ only in where the thread id
      // comes from.
      if (idThread == 0) {
        itemMessage.setThreadId(
            Utils.getOrCreateThreadId(context, sendTo));
        if (type == 8) {
          messageThreadItem.setBody(context.getString(R.string.sticker));
        } else {
          messageThreadItem.setBody(body);
        }
      } else {
        itemMessage.setThreadId(idThread);
        if (type == 8) {
          messageThreadItem.setBody(context.getString(R.string.sticker));
        } else {
          messageThreadItem.setBody(body);
        }
      }
      messageThreadItem.setThreadId(itemMessage.getThreadId());

      // On this path the thread is saved and notified before the message row is written, the
      // reverse of the download path.
      NotificationHelper.wakeAndNotify(
          ContactHelper.saveThread(messageThreadItem), context, messageThreadItem, type);

      ContactHelper.saveMessage(itemMessage);
    }
  }

  /**
   * Saves the item, then marks its conversation read when SmsThreadManager finds one for the
   * item's thread id; a null item does nothing.
   */
  public void saveSentMessage(Phase6ItemMessage itemMessage, Context context) {
    if (itemMessage != null) {
      ContactHelper.saveMessage(itemMessage);

      AppLogger.debug("devlog saveDataSendSMSRealm: " + itemMessage);

      MessageThreadItem messageThreadItem =
          SmsThreadManager.getConversation(context, itemMessage.getThreadId());

      if (messageThreadItem == null) {
        return;
      }

      messageThreadItem.setRead(1);
      ContactHelper.saveThread(messageThreadItem);
    }
  }

  /**
   * Rebuilds a stored message keeping its date, thread and status, deletes the stored copy and
   * sends again: type 4 goes out as SMS (type 0) with no failed id (-1), every other type as MMS
   * (type 1) with no failure toast.
   */
  public void resendMessage(long messageId, Context context) {
    Phase6ItemMessage itemMessage = ContactHelper.getMessageById(messageId);

    Phase6ItemMessage newItemMessage = new Phase6ItemMessage();

    // The number is resolved from the stored thread before the message is deleted.
    String sendTo = ContactHelper.getThreadNumber(itemMessage.getThreadId());

    int type = itemMessage.getType();

    newItemMessage.setDate(itemMessage.getDate());
    newItemMessage.setThreadId(itemMessage.getThreadId());
    newItemMessage.setStatus(itemMessage.getStatus());

    // Deletion comes before sending, so the old row is gone even if the new send fails.
    ContactHelper.deleteMessage(messageId, itemMessage.getThreadId());

    if (type == 4) {
      newItemMessage.setBody(itemMessage.getBody());
      newItemMessage.setType(0);
      getInstance().sendSms(newItemMessage, sendTo, context, -1L);
    } else {

      if (type == 8) {
        try {
          newItemMessage.setType(1);

          String dataPath = itemMessage.getBody();

          if (dataPath != null && !dataPath.isEmpty()) {
            // Only the text before the first space is taken as the file path; "/p/a.png extra"
            // reads "/p/a.png".
            String[] strs = dataPath.split(" ");
            dataPath = strs[0];
            File file = new File(dataPath);

            // A missing file or read error leaves the message without attachment data, but it is
            // still sent.
            if (file.exists()) {
              int size = (int) file.length();
              byte[] bytes = new byte[size];
              try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
                buf.read(bytes, 0, bytes.length);
                buf.close();

                newItemMessage.addAttachmentData(bytes);
                newItemMessage.setFilePath(dataPath);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }

        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else {
        newItemMessage.setType(1);
      }

      sendMms(newItemMessage, sendTo, context, false);
    }
  }

  /**
   * Retries a failed message: removes it from the store, then resends it as SMS for type 0 or as
   * MMS with its attachment paths otherwise, keeping the old id and body but stamping the current
   * time. When the thread has no number, only an error toast is shown and the removed row is not
   * restored.
   */
  public void retryFailedMessage(Phase6ItemMessage itemMessage, Context context) {
    ContactHelper.getDb()
        .deleteMessage(itemMessage.getId(), itemMessage.getThreadId());

    Phase6ItemMessage newItemMessage = new Phase6ItemMessage();
    String sendTo = ContactHelper.getThreadNumber(itemMessage.getThreadId());

    if (sendTo == null || sendTo.isEmpty()) {
      Toast.makeText(context, context.getString(R.string.send_sms_error), Toast.LENGTH_SHORT)
          .show();
    } else {
      int type = itemMessage.getType();

      newItemMessage.setId(itemMessage.getId());
      newItemMessage.setBody(itemMessage.getBody());
      newItemMessage.setStatus(itemMessage.getStatus());
      newItemMessage.setDate(System.currentTimeMillis());
      newItemMessage.setThreadId(itemMessage.getThreadId());
      newItemMessage.setAttachmentData(itemMessage.getAttachmentData());
      newItemMessage.setAttachmentPaths(itemMessage.getAttachmentPaths());

      if (type == 0) {
        newItemMessage.setType(0);
        ContactHelper.getDb()
            .deleteMessage(itemMessage.getId(), itemMessage.getThreadId());
        // The old id goes in as idSmsFailed, so the sent broadcast can name the message being
        // replaced.
        getInstance().sendSms(newItemMessage, sendTo, context, itemMessage.getId());
      } else {
        newItemMessage.setType(1);
        // showFail is true, so an MMS failure re-inserts itemMessage.
        sendMmsWithAttachments(newItemMessage, itemMessage, sendTo, context, true);
      }
    }
  }

  /**
   * Sends an MMS built from the item's body and attachment bytes, then links the resulting outbox
   * entry to the thread through updateOutboxMessage. Every exception is caught here; showFail only
   * controls the toast.
   */
  public void sendMms(
      Phase6ItemMessage itemMessage, String sendTo, Context context, boolean showFail) {
    try {
      // Transaction.settings is static, shared by every send in the process, and built once from
      // the defaults.
      if (Transaction.settings == null) {
        Transaction.settings =
            Utils.getDefaultSendSettings(context);
      }

      SimInfo simInfo = SimInfo.getInstance(context);
      // A subscription is chosen only when both SIMs are ready on API 22 or higher; otherwise the
      // shared settings keep whatever subscription id they already hold.
      if (simInfo.isSim0Ready() && simInfo.isSim1Ready() && Build.VERSION.SDK_INT >= 22) {
        List<SubscriptionInfo> subInfoList = SubscriptionCache.getInstance(context).getSubscriptions();
        int sim = PreferenceStore.getInstance(context).getInt(AppConstants.selectSim, 0);
        // The selectSim preference (default 0) is an index into the cached subscription list; an
        // index past its end throws and lands in the catch below.
        SubscriptionInfo subscriptionInfo = subInfoList.get(sim);

        Transaction.settings.setSubscriptionId(subscriptionInfo.getSubscriptionId());
      }

      Transaction sendOpts = new Transaction(context, Transaction.settings);

      AppLogger.debug("devlog getBody:" + itemMessage.getBody());

      Message settings = new Message(itemMessage.getBody(), sendTo);

      if (itemMessage.hasAttachments()) {

        for (int i = 0; i < itemMessage.getAttachmentData().size(); i++) {

          // isImage is checked on the message, not per attachment, so either all attachments are
          // added as images or all as audio.
          if (itemMessage.isImage()) {
            settings.addImage(ImageUtils.decodeBytes(itemMessage.getAttachmentData().get(i)));
          } else {
            settings.addAudio(itemMessage.getAttachmentData().get(i));
          }
        }
      }

      AppLogger.debug("devlog itemMessage:" + itemMessage);

      sendOpts.sendNewMessage(settings, itemMessage.getThreadId());
      updateOutboxMessage(context, itemMessage.getThreadId());

    } catch (Exception e) {
      if (showFail) {
        Toast.makeText(context, context.getString(R.string.send_mms_error), Toast.LENGTH_SHORT)
            .show();
      }
      e.printStackTrace();
    }
  }

  public void sendMmsWithAttachments(
      Phase6ItemMessage newItemMessage,
      Phase6ItemMessage itemMessage,
      String sendTo,
      Context context,
      boolean showFail) {
    try {
      if (Transaction.settings == null) {
        Transaction.settings =
            Utils.getDefaultSendSettings(context);
      }

      SimInfo simInfo = SimInfo.getInstance(context);
      if (simInfo.isSim0Ready() && simInfo.isSim1Ready() && Build.VERSION.SDK_INT >= 22) {
        int sim = PreferenceStore.getInstance(context).getInt(AppConstants.selectSim, 0);
        List<SubscriptionInfo> subInfoList = SubscriptionCache.getInstance(context).getSubscriptions();

        SubscriptionInfo subInfo = subInfoList.get(sim);
        Transaction.settings.setSubscriptionId(subInfo.getSubscriptionId());
      }

      Transaction sendOpts = new Transaction(context, Transaction.settings);
      AppLogger.debug("devlog getBody:" + newItemMessage.getBody());

      Message settings =
          new Message(newItemMessage.getBody() == null ? "" : newItemMessage.getBody(), sendTo);

      // A one-element array, so the listener and lambdas can share and bump the counter. The
      // message goes out when it equals the number of paths, so with no paths nothing is sent.
      final int[] count = {0};

      for (int i = 0; i < newItemMessage.getAttachmentPaths().size(); i++) {

        String path = newItemMessage.getAttachmentPaths().get(i);

        if (!path.startsWith("image")) {

          InputStream iStream =
              context.getContentResolver().openInputStream(Uri.parse(path.substring(path.indexOf("_") + 1)));

          ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

          int bufferSize = 1024;
          byte[] buffer = new byte[bufferSize];

          int len;
          try {
            // Copies the stream in 1024-byte chunks until read returns -1.
            while ((len = iStream.read(buffer)) != -1) {
              byteBuffer.write(buffer, 0, len);
            }
          } finally {
            iStream.close();
          }

          settings.addAudio(byteBuffer.toByteArray());
          iStream.close();

          count[0]++;
          // Audio is counted synchronously, so when the last path handled is audio the send
          // happens here on the calling thread.
          if (count[0] == newItemMessage.getAttachmentPaths().size()) {
            sendOpts.sendNewMessage(settings, newItemMessage.getThreadId());
            updateOutboxMessage(context, newItemMessage.getThreadId());
          }

        } else {

          Glide.with(context)
              .asBitmap()
              .load(path.substring(path.indexOf("_") + 1))
              .listener(
                  new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(
                        final GlideException e,
                        final Object model,
                        final Target<Bitmap> target,
                        final boolean isFirstResource) {

                      // A failed image still counts toward the total, so the message is sent
                      // without it rather than never.
                      new Handler(Looper.getMainLooper())
                          .post(
                              () -> {
                                count[0]++;

                                if (count[0] == newItemMessage.getAttachmentPaths().size()) {
                                  sendOpts.sendNewMessage(
                                      settings, newItemMessage.getThreadId());
                                  updateOutboxMessage(context, newItemMessage.getThreadId());
                                }
                              });
                      return false;
                    }

                    @Override
                    public boolean onResourceReady(
                        final Bitmap resource,
                        final Object model,
                        final Target<Bitmap> target,
                        final DataSource dataSource,
                        final boolean isFirstResource) {

                      // Moves the increment and addImage onto the main thread, so the posted
                      // updates run one after another.
                      new Handler(Looper.getMainLooper())
                          .post(
                              () -> {
                                count[0]++;

                                // Images are added in the order their loads finish, not in path
                                // order.
                                settings.addImage(resource);

                                if (count[0] == newItemMessage.getAttachmentPaths().size()) {
                                  sendOpts.sendNewMessage(settings, newItemMessage.getThreadId());
                                  updateOutboxMessage(context, newItemMessage.getThreadId());
                                }
                              });
                      // Returning false lets Glide carry on with its normal handling of the
                      // result.
                      return false;
                    }
                  })
              .submit();
        }
      }
    } catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
      // Only these exception types are caught; others propagate. With showFail set, the
      // original message is stored again, since retryFailedMessage deleted it.
      if (showFail) {
        Toast.makeText(context, context.getString(R.string.send_mms_error), Toast.LENGTH_SHORT).show();
        ContactHelper.getDb()
            .insertMessage(itemMessage);
      }
      e.printStackTrace();
    }
  }

  /**
   * Writes an outbox row to the SMS provider, saves the item locally under that row's id, plays a
   * send sound, then sends the body through SmsManager on background threads. idSmsFailed rides in
   * the sent broadcast, and -1 means there is none. Any exception is printed and swallowed.
   */
  public void sendSms(Phase6ItemMessage item, String sendTo, Context context, long idSmsFailed) {
    try {
      if (Transaction.settings == null) {
        Transaction.settings =
            Utils.getDefaultSendSettings(context);
      }

      List<SubscriptionInfo> subInfoList = SubscriptionCache.getInstance(context).getSubscriptions();
      int subIdSend = -1;

      long threadId = item.getThreadId();

      ContentValues values = new ContentValues();
      values.put("address", sendTo);
      // The stored body is stripped of accents when stripUnicode is on, the same as the body sent
      // below.
      values.put("body", Transaction.settings.getStripUnicode() ? StripAccents.stripAccents(item.getBody()) : item.getBody());

      values.put("date", "" + item.getDate());
      values.put("read", 1);
      // In the SMS provider, type 4 marks the row as outbox and read 1 marks it read.
      values.put("type", 4);

      SimInfo simInfo = SimInfo.getInstance(context);

      // If choosing the subscription fails, subIdSend stays -1 and the default SmsManager is used
      // below.
      if (simInfo.isSim0Ready() && simInfo.isSim1Ready() && Build.VERSION.SDK_INT >= 22) {
        try {
          int sim = PreferenceStore.getInstance(context).getInt(AppConstants.selectSim, 0);
          SubscriptionInfo subInfo = subInfoList.get(sim);

          subIdSend = subInfo.getSubscriptionId();
          values.put("sub_id", subIdSend);

          // The slot stored on the item is 1-based: preference index 0 becomes slot 1.
          item.setSimSlot(sim + 1);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      values.put("thread_id", threadId);

      Uri smsMessageUri =
          context.getContentResolver().insert(Uri.parse("content://sms/"), values);

      Cursor cursor =
          context
              .getContentResolver()
              .query(smsMessageUri, new String[] {"_id"}, null, null, null);
      // Stays 0 when the query returns no row.
      int idSmsSent = 0;
      if (cursor != null && cursor.moveToFirst()) {
        idSmsSent = cursor.getInt(0);
      }
      if (cursor != null) cursor.close();

      item.setThreadId(threadId);
      item.setId(idSmsSent);

      saveSentMessage(item, context);

      int idSend = idSmsSent;

      AppController.getInstance().soundPlayer.playResource(context, R.raw.swoosh_imessage);

      // When sentIntent is null, a fresh intent is built carrying the provider URI of the new row.
      Intent sent = sentIntent;
      if (sent == null) {
        sent = new Intent("com.zalrarex.text.ios.SMS_SENT");
        sent.putExtra("message_uri", smsMessageUri.toString());
        BroadcastUtils.addClassName(context, sent, "com.zalrarex.text.ios.SMS_SENT");
      }

      sent.putExtra("KEY_SMS_ID", idSend);
      sent.putExtra("KEY_SMS_FAILED_ID", (int) idSmsFailed);

      Intent delivered = deliveredIntent;
      if (delivered == null) {
        delivered = new Intent("com.zalrarex.text.ios.SMS_DELIVERED");
        delivered.putExtra("message_uri", smsMessageUri.toString());
        BroadcastUtils.addClassName(context, delivered, "com.zalrarex.text.ios.SMS_DELIVERED");
      }

      delivered.putExtra("KEY_SMS_ID", idSend);

      int flags;
      if (Build.VERSION.SDK_INT >= 23) {
        flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
      } else {
        flags = PendingIntent.FLAG_UPDATE_CURRENT;
      }

      // Both use idSend as request code but have different actions, so they are separate
      // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same
      // code and action, and on API 23 or higher they are also immutable.
      PendingIntent sentPI =
          PendingIntent.getBroadcast(context, idSend, sent, flags);
      PendingIntent deliveredPI =
          PendingIntent.getBroadcast(context, idSend, delivered, flags);

      String body = item.getBody();

      if (Transaction.settings.getStripUnicode()) {
        body = StripAccents.stripAccents(body);
      }

      try {
        SmsManager smsManager;
        if (subIdSend == -1) {
          smsManager = SmsManager.getDefault();
        } else {
          smsManager = SmsManagerFactory.createSmsManager(subIdSend);
        }

        ArrayList<PendingIntent> sentPIList = new ArrayList<>();
        ArrayList<PendingIntent> deliveredPIList = new ArrayList<>();

        if (Transaction.settings.getSplit()) {
          int[] params = SmsMessage.calculateLength(body, false);
          // calculateLength gives the number of SMS segments in [0] and the remaining code units
          // in [2], so length is the total capacity and maxLength the size of one segment.
          // Example: 200 GSM characters reported as 2 segments with 106 remaining give length 306
          // and maxLength 153.
          int length = (body.length()) + params[2];
          int messages = params[0];
          int maxLength = length / messages;

          boolean stripe = false;

          if (Transaction.settings.getSplitCounter()) {
            // determine whether or not there should be a prefix on each message as to what number
            // it is in the sequence
            if (body.length() > maxLength) {
              // A "(n/m) " prefix takes 6 characters when both counts are single digits, so that
              // room is reserved; a body that fits in one piece keeps the full length and no
              // prefix.
              maxLength -= 6;
              stripe = true;
            }
          }

          String[] parts = splitMessage(body, maxLength, stripe);
          int count = 0;

          // Each piece is divided again by SmsManager and sent as its own multipart message, with
          // every segment sharing the same sent and delivered intents.
          for (String s : parts) {
            ArrayList<String> smsParts = smsManager.divideMessage(s);
            ArrayList<PendingIntent> chunkSentList = new ArrayList<>();
            ArrayList<PendingIntent> chunkDeliveredList = new ArrayList<>();

            for (int i = 0; i < smsParts.size(); i++) {
              chunkSentList.add(sentPI);
              chunkDeliveredList.add(deliveredPI);
            }

            sendInBackground(
                smsManager, sendTo, smsParts, chunkSentList, chunkDeliveredList, count, smsMessageUri, context);
          }

        } else {
          // Without splitting, the whole body goes out in one multipart call, and each intent list
          // holds a single entry.
          ArrayList<String> smsParts = smsManager.divideMessage(body);
          sentPIList.add(sentPI);
          deliveredPIList.add(deliveredPI);

          sendInBackground(
              smsManager, sendTo, smsParts, sentPIList, deliveredPIList, 0, smsMessageUri, context);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
