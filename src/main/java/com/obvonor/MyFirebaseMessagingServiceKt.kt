package com.obvonor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.obvonor.ui.home.HomeActivity
import kotlin.math.abs

private const val TAG = "MyFirebaseMsgService"
/**
 * Create and show a custom notification containing the received FCM message.
 *
 * @param channelUrl to perform an action after click in the notification
 */
fun sendNotification(
    context: Context,
    messageTitle: String,
    messageBody: String,
    channelUrl: String,
    channelName: String) {
    Log.d("SendNotification", "Send")
    var channelId = channelName
    // Below API 26 there are no channels. channelId stays channelName, and NotificationCompat
    // ignores it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // channelName serves as both the id and the visible name. Creating an existing channel
        // again only updates its name and description, so the description follows the latest
        // title.
        val channel = NotificationChannel(channelName, channelName, importance)
        channel.description = messageTitle
        // Register the channel with the system
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        channelId = channel.id
    }


    val intent = Intent(context, HomeActivity::class.java)
    intent.action = "notification_opened_action"
    // For a crew channel the target becomes "/chat/crew/abc".
    intent.putExtra("notification_target_extra","/chat/$channelUrl" )
    // The request code follows the channel URL, and the intents differ only in extras.
    // FLAG_UPDATE_CURRENT therefore rewrites only that channel's PendingIntent, so each
    // notification opens its own channel's target.
    val mBuilder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setColor(context.resources.getColor(R.color.primary, null))
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setVibrate(longArrayOf(1000, 1000))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(PendingIntent.getActivity(context, channelUrl.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
    // There is one id per channel URL, so a new message replaces that channel's previous
    // notification. URLs with equal hashes share an id.
    val notificationId = abs(channelUrl.hashCode())
    NotificationManagerCompat.from(context).notify(notificationId, mBuilder.build())
}
