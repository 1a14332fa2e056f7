package com.obvonor

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.push.SendbirdPushHandler
import org.json.JSONException
import org.json.JSONObject
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.obvonor.ui.home.HomeActivity
import kotlin.math.abs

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

private const val TAG = "MyFirebaseMsgService"

class MyFirebaseMessagingService: SendbirdPushHandler(), LifecycleObserver {
    /**
     * Whoever shows a chat sets this listener. While it is null, every chat message counts as not
     * visible and is notified.
     */
    var listerner : HandlerInterface? = null

    /**
     * Called when a message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {

        Log.d(TAG, remoteMessage.toString())

        try {
            // Freshchat messages go only to Freshchat's handler and never reach the Sendbird
            // branch.
            if (Freshchat.isFreshchatNotification(remoteMessage)) {
                Freshchat.handleFcmMessage(context, remoteMessage);
            } else
                if(remoteMessage.data.containsKey("sendbird")) {
                    val json = JSONObject(remoteMessage.data["sendbird"])
                    Log.d(TAG, json.toString())
                    // A missing key throws JSONException, which the catch below handles. A field
                    // of another type throws ClassCastException, which that catch does not handle.
                    val channel = json.get("channel") as JSONObject
                    var url = channel.get("channel_url") as String
                    val customType = channel.get("custom_type") as String
                    var title = (json.get("sender") as JSONObject).get("name") as String
                    var body = json.get("message") as String

                    //Show notification only if is not active
                    val isVisible = listerner?.isGroupVisible(url) ?: false
                    // Visibility is checked against the raw channel URL, before any crew prefix is
                    // added.
                    if(!isVisible) {
                        if (customType == "crew") {
                            // Example: channel "abc", sender "Ann", message "hi" becomes url
                            // "crew/abc", body "Ann: hi", and the channel's name as the title.
                            url = customType + "/" + url
                            body = "$title: $body"
                            title = channel.get("name") as String
                        }

                        // Every Sendbird message shares the single "obvonor-chat" channel.
                        sendNotification(context, title, body, url, "obvonor-chat")
                    }
                }
        } catch (e: JSONException) {
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
            Log.e(TAG, e.localizedMessage)
        }
    }

    interface HandlerInterface{
        fun isGroupVisible(group: String): Boolean
    }

    override fun onNewToken(newToken: String?) {
        // Add the new token to notify SendBird.
        newToken?.let {
            // The registration result is not acted on in any branch.
            SendbirdChat.registerPushToken(it) { status, e ->
                when {
                    e != null -> {  // Registering a push token is failed.
                    }
                    status == PushTokenRegistrationStatus.PENDING -> {
                    }
                    else -> {   // Registering push token is successful.
                    }
                }
            }
        }
    }

    /**
     * Returning true has Sendbird pass pushes here even while the app is connected.
     */
    override fun alwaysReceiveMessage(): Boolean {
        return true
    }


}
