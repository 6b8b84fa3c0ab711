package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.receiver_os13.RemoteMessagingReceiver;
import com.zalrarex.text.ios.service_os13.MessageAppleServiceOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.main_os13.SplashActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

import app.contacts3.PhoneUtils;
import app.data.ContactHelper;
import app.event.MessageState;
import app.model.MessageThreadItem;

import prefs.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds and posts message notifications. Every notification uses the channel id
 * "channel_id_message_os16_2", which must match the id in createChannel.
 */
public class NotificationHelper {

    /**
     * Channels exist only from API 26. On older versions this does nothing, and NotificationCompat
     * ignores the builder's channel id.
     */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(R.string.app_name);
            String description = context.getResources().getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("channel_id_message_os16_2", name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            // Sound is cleared on the channel. The vibration pattern {0} holds a single
            // zero-millisecond delay.
            channel.setSound(null,null);
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(true);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts one notification per thread, using the thread id as the notification id, so a newer
     * message in the same thread replaces the older one. A null message becomes an empty item. Any
     * exception is printed and swallowed, so callers never see a failure.
     */
    public static void showMessageNotification(MessageThreadItem message, Context context, int typeMessage){
        if(message == null) message = new MessageThreadItem();

        try {
            // The badge, the stored "count_not_read" value and the updater are refreshed before
            // anything is built. The count therefore changes even when posting is later skipped.
            int currentCountNumber = ContactHelper.getUnreadCount();

            ShortcutBadger.applyCount(context, currentCountNumber);

            PreferenceStore.getInstance(context).putInt("count_not_read", currentCountNumber);

            AppController.getInstance().unreadCountUpdater.update(context);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"channel_id_message_os16_2");

            builder.setSmallIcon(R.drawable.ic_mesage)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(resolveSender(message.getName(), message.getNumberPhone(), context))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getBody()))
                    .setPriority(1)
                    .setVisibility(1)
                    .setAutoCancel(true);

            // An empty or null body falls back by typeMessage: 5 and 6 each get their own string,
            // and any other value gets the MMS text.
            if(message.getBody() == null || message.getBody().isEmpty()){
                if(typeMessage == 5){
                    builder.setContentText(context.getString(R.string.you_receiver_photo));
                }else if(typeMessage == 6){
                    builder.setContentText(context.getString(R.string.you_receiver_sound));
                }else builder.setContentText(context.getResources().getString(R.string.this_is_mms_message));
            }else {
                builder.setContentText(message.getBody());
            }

            // Opens MainActivity if the app is already running, otherwise SplashActivity.
            // CLEAR_TASK starts a fresh task either way.
            Intent intent = new Intent(context, AppController.isAppRunning ? MainActivity.class : SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("KEY_THREAD_ID", message.getThreadId());
            intent.putExtra("KEY_FROM_NOTIFICATION", true);
            PendingIntent pIntent;

            // The request code is the thread id cast to int, so each thread keeps its own
            // PendingIntent. Ids outside the int range wrap and can share one. FLAG_IMMUTABLE
            // exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                pIntent = PendingIntent.getActivity(context, (int) message.getThreadId(), intent, PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            else
                pIntent = PendingIntent.getActivity(context, (int) message.getThreadId(), intent, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(pIntent);

            // Inline reply needs API 24. It is offered only when the address has no letters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if(!PhoneUtils.containsLetters(message.getNumberPhone())){
                    // message types 0 and 1 are not MMS
                    boolean mms = typeMessage != 0 && typeMessage != 1;
                    builder.addAction(createReplyAction(context, message.getThreadId(), message.getNumberPhone(), mms));
                }
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // Without POST_NOTIFICATIONS granted, the notification is built but not posted, and no
            // error is raised.
            int permissionCheck = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS");

            if (permissionCheck == PackageManager.PERMISSION_GRANTED)
                notificationManager.notify((int) message.getThreadId(), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply broadcast carries the thread id, address and MMS flag to RemoteMessagingReceiver.
     * Because the request code is the thread id, FLAG_UPDATE_CURRENT overwrites the extras of an
     * earlier action for the same thread.
     */
    public static NotificationCompat.Action createReplyAction(Context context, long threadId, String numberPhone, boolean typeMms) {
        Intent intent = new Intent("com.zalrarex.text.ios.receiver_os13.REPLY");
        intent.setClass(context, RemoteMessagingReceiver.class);
        intent.putExtra("KEY_THREAD_ID", threadId);
        intent.putExtra("KEY_NUMBER_ADDRESS", numberPhone);
        intent.putExtra("key_type_mms", typeMms);

        PendingIntent intentPendReply;
        // From API 31 mutability must be declared. MUTABLE lets the system add the typed reply
        // text to the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            intentPendReply = PendingIntent.getBroadcast(context, (int) threadId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        else intentPendReply = PendingIntent.getBroadcast(context, (int) threadId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The receiver has to read the typed text under this same key.
        String REPLY_TEXT = "voice_reply";
        RemoteInput remoteInput = new RemoteInput.Builder(REPLY_TEXT).setLabel(context.getString(R.string.reply)).build();
        return new NotificationCompat.Action.Builder(R.drawable.ic_reply_white_24dp, context.getString(R.string.reply), intentPendReply).addRemoteInput(remoteInput).build();
    }

    /**
     * Returns the name, else the address, else the "unknown" string. An empty string counts the
     * same as null.
     */
    private static String resolveSender(String name, String address, Context context) {
        return ((name == null || name.isEmpty()) ?
                ((address == null || address.isEmpty()) ?
                        context.getResources().getString(R.string.unknown) :
                        address
                ) :
                name);
    }

    /**
     * Does nothing while the app is in the foreground. Otherwise it may wake the screen, posts the
     * notification, then informs the rest of the app. Failures are printed and swallowed.
     */
    public static void wakeAndNotify(boolean isRunningForeground, Context context, MessageThreadItem messageThread, int typeMessage) {
        if (!isRunningForeground) {
            try {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // Both locks expire after 5000 ms and are never released explicitly.
                if (!pm.isScreenOn()) {
                    PowerManager.WakeLock wl = pm.newWakeLock(
                            (PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "myTag:MyLock");
                    wl.acquire(5000);

                    PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myTag:MyCpuLock");
                    wl_cpu.acquire(5000);
                }

                showMessageNotification(messageThread, context, typeMessage);

                boolean ableClipboard = PreferenceStore.getInstance(context).getBoolean("STATE_ENABLE_BUBBLE", false);
                // The service is started only below API 26, and only when STATE_ENABLE_BUBBLE is
                // on.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O && ableClipboard){
                    Intent service = new Intent(context, MessageAppleServiceOS13.class);
                    service.putExtra("KEY_THREAD_ID", messageThread.getThreadId());
                    context.startService(service);
                }

                // Broadcast with action ACTION_FROM_RECEIVER_MESSAGE, naming the thread that
                // received the message.
                Intent intent = new Intent();
                intent.setAction("ACTION_FROM_RECEIVER_MESSAGE");
                intent.putExtra("KEY_THREAD_ID", messageThread.getThreadId());
                context.sendBroadcast(intent);

                EventBus.getDefault().post(new MessageState(7));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
