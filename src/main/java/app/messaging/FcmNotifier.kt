/*
 * Turns a Firebase Cloud Messaging message into a system notification. showNotification fills a
 * builder from the message's title and body. It attaches a big picture downloaded synchronously
 * from the data payload's "picture" URL and registers notification channels on Android O and
 * later. It then asks Glide for the notification's image URL to use as the large icon. The
 * notification is posted only from Glide's callbacks and always with id 0, so each message
 * replaces the previous one.
 */
package app.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalrarex.text.ios.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.URL

object FcmNotifier {
    /**
     * Counts calls since the process started. Each call shows the incremented value as the
     * notification number, so the first shows 1.
     */
    private var notificationCounter = 0
    private const val imageKey = "picture"
    private const val channelId = "FCM"
    private const val channelName = "Firebase Cloud Messaging"

    @Throws(IOException::class)
    fun showNotification(context: Context, remoteMessage: RemoteMessage, intent: Intent) {
        val bundle = Bundle().apply {
            putString(imageKey, remoteMessage.data[imageKey])
        }

        // Request code 0 means intents that differ only in extras share one PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with this call's intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Declared var because the Glide success callback assigns it again.
        var notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.notification_channel_id)
        ).run {
            setContentTitle(remoteMessage.notification?.title)
            setContentText(remoteMessage.notification?.body)
            setAutoCancel(true)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setColor(ContextCompat.getColor(context, R.color.purple_200))
            setLights(Color.RED, 1000, 300)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setNumber(++notificationCounter)
            setSmallIcon(android.R.drawable.sym_action_email)
            setContentIntent(pendingIntent)
        }

        // The download blocks the calling thread before anything is posted. An IOException,
        // including a malformed URL, only drops the big picture, and the notification still goes
        // out.
        try {
            val imageUrl = remoteMessage.data[imageKey]
            // A missing or empty picture value skips the big picture style.
            if (!imageUrl.isNullOrEmpty()) {
                URL(imageUrl).openConnection().getInputStream().use { inputStream ->
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(BitmapFactory.decodeStream(inputStream))
                            .setSummaryText(remoteMessage.notification?.body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Creating a channel whose id already exists does not reset settings such as importance,
        // lights or vibration. These values take effect only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    context.getString(R.string.notification_channel_id),
                    channelName,
                    importance
                ).apply {
                    description = channelName
                    setShowBadge(true)
                    canShowBadge()
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                    // Values alternate off and on durations in milliseconds: wait 100, vibrate
                    // 200, wait 300, vibrate 400, wait 500.
                    vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
                }
            )
        }

        // Registers the channel named by channelId with default importance on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, "Channel human readable title", importance)
            )
        }

        // The notification is only posted once the large icon has been loaded.
        Glide.with(context)
            .asBitmap()
            .load(remoteMessage.notification?.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // The bitmap only sets the large icon. The big picture, if any, was already set
                // from the payload download.
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    notificationBuilder.setLargeIcon(bitmap)
                    notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Fixed id 0 replaces whatever notification this code posted before.
                    notificationManager.notify(0, notificationBuilder.build())
                }

                // Without a loadable image the notification is posted without the large icon.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A message without a notification image URL gives Glide a null model, which
                    // Glide reports here as a failure. Such messages are therefore still shown.
                    notificationManager.notify(0, notificationBuilder.build())
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // nothing is held from the bitmap
                }
            })
    }
}
