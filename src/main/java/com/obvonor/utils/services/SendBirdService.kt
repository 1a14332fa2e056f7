package com.obvonor.utils.services

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.home.chat.CHAT_TYPE_CREW
import com.obvonor.ui.home.chat.CHAT_TYPE_EVENT_BROADCAST
import com.obvonor.ui.home.chat.CHAT_TYPE_WITH_HOST
import com.obvonor.ui.home.chat.GroupChannelDataJsonAdapter
import com.obvonor.ui.home.chat.eventId
import com.obvonor.ui.home.chat.guestId
import com.obvonor.ui.home.chat.pushHandler
import com.obvonor.ui.home.chat.sendbirdConnect
import com.obvonor.ui.home.chat.sendbirdDisconnect
import com.obvonor.ui.home.chat.sendbirdInitialize
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.uikit.interfaces.UserInfo
import com.squareup.moshi.Moshi
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val TAG = "SendBirdService"
private const val HANDLER_ID = "SendBirdService"

/**
 * Keeps the signed-in user connected to chat, counts their unread messages for the badges and turns
 * messages that arrive while the app is open into in-app alerts.
 */
class SendBirdService(
    private val appContext: Context,
    private val counterHolder: CounterHolder,
    moshi: Moshi,
) {
    private val channelDataAdapter = GroupChannelDataJsonAdapter(moshi)
    private val scope = MainScope()
    private var userChatId: String? = null

    private val _totalUnreadMessages = MutableLiveData(0)
    val totalUnreadMessages: LiveData<Int> = _totalUnreadMessages

    private val _unreadGuestMessagesCount = MutableLiveData(0)
    val unreadGuestMessagesCount: LiveData<Int> = _unreadGuestMessagesCount

    private val _messageReceivedLiveData = MutableLiveData<SendBirdNotification>()
    val messageReceivedLiveData: LiveData<SendBirdNotification> = _messageReceivedLiveData

    private val channelHandler = object : GroupChannelHandler() {
        override fun onMessageReceived(channel: GroupChannel, message: BaseMessage) {
            refreshCounters()
            // The open chat shows the message itself.
            if (pushHandler.listerner?.isGroupVisible(channel.url) == true) return
            val route = if (channel.customType == CHAT_TYPE_CREW) "$CHAT_TYPE_CREW/${channel.url}" else channel.url
            val sender = message.sender?.nickname.orEmpty()
            _messageReceivedLiveData.postValue(
                SendBirdNotification(
                    message = if (sender.isEmpty()) message.message else "$sender: ${message.message}",
                    route = route,
                    notificationId = abs(route.hashCode()),
                )
            )
        }

        override fun onChannelChanged(channel: GroupChannel) {
            refreshCounters()
        }
    }

    fun register(appId: String, userInfo: UserInfo) {
        userChatId = userInfo.userId
        sendbirdInitialize(appContext, appId, userInfo, {
            sendbirdConnect({
                SendbirdChat.addChannelHandler(HANDLER_ID, channelHandler)
                refreshCounters()
            }, { Log.w(TAG, "connect failed", it) })
        }, { Log.w(TAG, "init failed", it) })
    }

    fun unregister() {
        SendbirdChat.removeChannelHandler(HANDLER_ID)
        userChatId = null
        publish(0, emptyMap(), IntArray(4))
        scope.launch { runCatching { sendbirdDisconnect() } }
    }

    /** Counts are refreshed when the home screen pauses, so its badges are current when it comes back. */
    fun onPause() {
        refreshCounters()
    }

    private fun refreshCounters() {
        val me = userChatId?.replace("-", "") ?: return
        val params = GroupChannelListQueryParams().apply {
            includeEmpty = false
            myMemberStateFilter = MyMemberStateFilter.JOINED
        }
        val query = GroupChannel.createMyGroupChannelListQuery(params)
        val channels = mutableListOf<GroupChannel>()
        fun readPages(): Unit = query.next { page, e ->
            if (e != null || page == null) return@next
            channels += page
            if (query.hasNext) return@next readPages()
            var total = 0
            val perEvent = mutableMapOf<String, Int>()
            // guest future, guest past, host future, host past
            val split = IntArray(4)
            val now = Date()
            for (channel in channels) {
                val unread = channel.unreadMessageCount
                total += unread
                val type = channel.customType ?: continue
                if (!type.startsWith(CHAT_TYPE_WITH_HOST)) continue
                channel.eventId()?.let { perEvent[it] = (perEvent[it] ?: 0) + unread }
                if (type.startsWith(CHAT_TYPE_EVENT_BROADCAST)) continue
                val endDate = runCatching { channelDataAdapter.fromJson(channel.data)?.end_date }.getOrNull()
                val past = endDate != null && endDate.before(now)
                val host = channel.guestId() != me
                split[(if (host) 2 else 0) + (if (past) 1 else 0)] += unread
            }
            publish(total, perEvent, split)
        }
        readPages()
    }

    private fun publish(total: Int, perEvent: Map<String, Int>, split: IntArray) {
        _totalUnreadMessages.postValue(total)
        _unreadGuestMessagesCount.postValue(split[0] + split[1])
        counterHolder.unreadEventChatCounts.value = perEvent
        counterHolder.unreadGuestFuture.value = split[0]
        counterHolder.unreadGuestPast.value = split[1]
        counterHolder.unreadHostFuture.value = split[2]
        counterHolder.unreadHostPast.value = split[3]
    }
}
