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
