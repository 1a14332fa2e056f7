/*
 * Wraps the Sendbird chat SDK and UI kit. It turns callback-based setup, connection, push
 * registration and channel lookups into suspend functions. GroupChannel extensions work out ids
 * and display text from a channel's url, custom type, data and members. Connection state lives in
 * the single ChatUtils.isConnected flag: the connect functions set it, sendbirdDisconnect clears
 * it, and sendbirdInitialize and sendbirdConnect read it to skip work already done. The expected
 * order is initialize, then connect, with push tokens registered after a successful connect.
 * Disconnect unregisters the tokens before it drops the connection.
 */
package com.obvonor.ui.home.chat

import android.content.Context
import android.util.Log
import com.obvonor.MyApplication
import com.obvonor.MyFirebaseMessagingService
import com.obvonor.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.push.SendbirdPushHelper
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.consts.ReplyType
import com.sendbird.uikit.interfaces.UserInfo
import com.sendbird.uikit.model.UserMentionConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ChatUtils {
    companion object {
        /**
         * Set to true only after a successful connect, and reset only by sendbirdDisconnect.
         */
        var isConnected = false
    }
}

private const val TAG = "ChatUtils"
/**
 * CHAT_TYPE_WITH_HOST and CHAT_TYPE_EVENTS_FILTER hold the same value, so they match the same
 * custom-type prefix.
 */
const val CHAT_TYPE_WITH_HOST = "event"
const val CHAT_TYPE_CREW = "crew"
const val CHAT_TYPE_EVENTS_FILTER = "event"
const val CHAT_TYPE_USER = "one_to_one"
const val CHAT_TYPE_EVENT_BROADCAST = "event_main_chat_"
const val KEY_USER_METADATA_FULL_NAME = "full_name"

/**
 * A single handler instance, which both push registration paths register with SendbirdPushHelper.
 */
val pushHandler = MyFirebaseMessagingService()

/**
 * This never throws: the coroutine resumes with Unit after Sendbird answers the token
 * registration, whatever the result. It also resumes with Unit when fetching the Firebase token
 * fails, and that failure is recorded in Crashlytics.
 */
suspend fun registerSendBirdPushNotifications() = suspendCoroutine<Unit> { cont ->
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
        Log.d(TAG, "registering firebase token to sendbird")
        SendbirdChat.registerPushToken(token) { _, _ ->
            cont.resume(Unit)
        }
        // The handler is registered straight after the token request, without waiting for that
        // request's callback.
        SendbirdPushHelper.registerPushHandler(pushHandler)
    }.addOnFailureListener { e ->
        Log.w(TAG, "could not get firebase token", e)
        Firebase.crashlytics.recordException(e)
        cont.resume(Unit)
    }
}

/**
 * Returns at once if already connected. Otherwise it suspends until the UI kit reports that init
 * succeeded, or rethrows the SendbirdException that init fails with.
 */
suspend fun sendbirdInitialize(
    context: Context,
    appId: String,
    sendBirdUserInfo: UserInfo?
) = suspendCoroutine { cont ->
    if (ChatUtils.isConnected) {
        // connected already
        cont.resume(Unit)
    } else {
        sendbirdInitialize(context, appId, sendBirdUserInfo, {
            cont.resume(Unit)
        }, {
            cont.resumeWithException(it)
        })
    }
}

fun sendbirdInitialize(
    context: Context,
    appId: String,
    sendBirdUserInfo: UserInfo?,
    onSuccess: () -> Unit,
    onError: (t: Throwable) -> Unit,
) {
    SendbirdUIKit.setUseImageCompression(true)
    SendbirdUIKit.setUseUserMention(true)
    SendbirdUIKit.setMentionConfig(UserMentionConfig.Builder().build())
    SendbirdUIKit.setReplyType(ReplyType.QUOTE_REPLY)
    SendbirdUIKit.initFromForeground(
        // App ID
        object : SendbirdUIKitAdapter {
            override fun getAppId(): String = appId
            override fun getAccessToken(): String = ""
            // sendBirdUserInfo must be non-null by the time the UI kit reads it, because the !!
            // here throws on null.
            override fun getUserInfo(): UserInfo = sendBirdUserInfo!!
            override fun getInitResultHandler(): InitResultHandler {
                return object : InitResultHandler {
                    override fun onInitSucceed() {
                        onSuccess()
                    }

                    override fun onInitFailed(e: SendbirdException) {
                        onError(e)
                    }

                    override fun onMigrationStarted() {

                    }
                }
            }
        }, context
    )
}

/**
 * A failed lookup resumes with null instead of throwing, so callers only see a missing channel.
 */
suspend fun getChannelCoroutine(channelUrl: String) =
    suspendCoroutine { cont ->
        GroupChannel.getChannel(channelUrl) { event, e ->
            if (e != null) {
                cont.resume(null)
            } else {
                cont.resume(event)
            }
        }
    }

fun groupChannelParams(users: List<String>): GroupChannelCreateParams {
    val params = GroupChannelCreateParams()
    params.isPublic = false
    params.isEphemeral = false
    // A distinct channel is reused when the same set of user ids asks for a channel again, so no
    // duplicate is created.
    params.isDistinct = true
    params.userIds = users
    return params
}

/**
 * Like getChannelCoroutine, a send error produces null rather than an exception.
 */
suspend fun sendUserMessageCoroutine(cannel: GroupChannel, message: String) = suspendCoroutine { cont ->
    cannel.sendUserMessage(
        message
    ) { userMessage, e ->
        if (e != null) {
            cont.resume(null)
        } else {
            cont.resume(userMessage)
        }
    }
}

@JvmOverloads
fun sendbirdConnect(onSuccess: () -> Unit, onFailure: (SendbirdException) -> Unit = {}) =
    if (ChatUtils.isConnected) {
        onSuccess()
    } else {
        SendbirdUIKit.connect { user, e ->
            if (e != null) {
                e.printStackTrace()
                Firebase.crashlytics.recordException(e)
                onFailure(e)
            } else {
                Log.d(TAG, "Sendbird user registered")
                Log.d(TAG, user.toString())
                onSuccess()
                ChatUtils.isConnected = true
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    Log.d(TAG, "registering firebase token to sendbird")
                    SendbirdChat.registerPushToken(token) { status, e ->
                        Log.d(TAG, status.toString())
                    }
                    SendbirdPushHelper.registerPushHandler(pushHandler)
                }
            }
        }
    }

/**
 * Unlike the callback variant, this one registers no push token and records nothing in
 * Crashlytics. A connect error is rethrown to the caller.
 */
suspend fun sendbirdConnect() = suspendCoroutine { cont ->
    if (ChatUtils.isConnected) {
        cont.resume(Unit)
    } else {
        SendbirdUIKit.connect { user, e ->
            if (e != null) {
                e.printStackTrace()
                cont.resumeWithException(e)
            } else {
                Log.d(TAG, "Sendbird user registered")
                Log.d(TAG, user.toString())
                ChatUtils.isConnected = true
                cont.resume(Unit)
            }
        }
    }
}

fun setSendBirdTheme() {
    SendbirdUIKit.setDefaultThemeMode(if (MyApplication.isDarkMode) SendbirdUIKit.ThemeMode.Dark else SendbirdUIKit.ThemeMode.Light)
}

/**
 * This always resumes normally. An unregister error is only logged and recorded, disconnect still
 * runs, and its callback clears isConnected.
 */
suspend fun sendbirdDisconnect() = suspendCoroutine { cont ->
    SendbirdChat.unregisterPushTokenAll { e ->
        if (e != null) {
            e.printStackTrace()
            Log.w(TAG, e.localizedMessage)
            Firebase.crashlytics.recordException(e)
        }
        SendbirdChat.disconnect {
            ChatUtils.isConnected = false
            cont.resume(Unit)
        }
    }
}

/**
 * Example: custom type "event_42" gives "42". With no custom type, url "eventMainChat_x_7" gives
 * "7", and url "a_b_c" gives "b". A custom type with no underscore is returned whole.
 */
fun GroupChannel.eventId(): String? {
    // prefer the last segment of the custom type, otherwise parse the channel url
    val id = customType?.split("_")?.last()
    return if (!id.isNullOrEmpty()) {
        id
    } else if (url.startsWith("eventMainChat")) {
        url.split("_").last()
    } else {
        url.substringAfter("_", "").substringBefore("_", "")
    }
}

/**
 * Example: url "a_b_c_d" gives hostId "c" and guestId "d". A url with too few underscores gives
 * "".
 */
fun GroupChannel.hostId(): String = url.substringAfter("_", "").substringAfter("_", "").substringBefore("_", "")

fun GroupChannel.guestId(): String = url.substringAfterLast("_", "")

fun GroupChannel.getChatTitle(
    context: Context,
    channelDataAdapter: GroupChannelDataJsonAdapter,
    userChatId: String,
): String? {
    // For event channels that are not broadcasts, the url must have at least four "_" segments.
    // When segment 3 equals the user id with dashes removed, the title comes from the channel
    // data's JSON; otherwise the channel name is used.
    val title = if (this.customType != null && customType!!.startsWith("event") && !customType!!.startsWith(CHAT_TYPE_EVENT_BROADCAST)) {
        if (url.split("_")[3] == userChatId.replace("-", "")) {
            channelDataAdapter.fromJson(data)?.title ?: ""
        } else {
            name
        }
    } else if (customType?.startsWith("one_to_one") == true) {
        // In one-to-one chats, the title is the other member's full_name metadata, then their
        // nickname, then a deleted-user label when neither exists.
        val member = members.firstOrNull { it.userId != userChatId }
        member?.metaData?.get(KEY_USER_METADATA_FULL_NAME)
            ?: member?.nickname
            ?: context.getString(R.string.chat_user_deleted)
    } else {
        name
    }
    // A null result from any branch falls back to the channel name.
    return title ?: name
}

fun GroupChannel.getChatSubtitle(
    channelDataAdapter: GroupChannelDataJsonAdapter,
    userChatId: String,
): String? {
    // This mirrors getChatTitle. The data title becomes the subtitle only when segment 3 differs
    // from the user id; the user matching that segment, and every other channel type, get null.
    return if (customType?.startsWith("event") == true && customType?.startsWith(CHAT_TYPE_EVENT_BROADCAST) == false) {
        if (!(url.split("_")[3] == userChatId.replace("-", ""))) {
            channelDataAdapter.fromJson(data)?.title ?: ""
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * True only when the cached metadata holds the exact string "false"; a missing key gives false.
 */
fun GroupChannel.isNonParticipantAtEvent() = cachedMetaData["participant"] == "false"
