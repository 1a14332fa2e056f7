/*
 * Message collection for a feed channel: it exposes the channel, wraps the base handler field in a
 * typed property, and on construction adds an extra internal channel-event subscription that
 * unregisterEventHandler removes again. refreshChannel reloads the channel from the server and
 * reports it as deleted or updated.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.MemberState

class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    statCollector: StatCollector
) : BaseMessageCollection<FeedChannel>(
    context,
    channelManager,
    messageManager,
    userId,
    channel,
    params,
    startingPoint,
    statCollector
) {
    @get:JvmName("getFeedChannel")
    val feedChannel: FeedChannel
        get() = _channel

    /**
     * The getter returns null when the stored handler is not a NotificationCollectionHandler; the
     * setter ignores a non-null handler once disposed, but null can always be set.
     */
    @get:JvmName("getNotificationCollectionHandler")
    @set:JvmName("setNotificationCollectionHandler")
    var notificationCollectionHandler: NotificationCollectionHandler?
        get() = _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        set(value) {
            if (value != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }
            _baseChannelMessageCollectionHandler = value
        }

    /**
     * Built from System.identityHashCode(this); unregisterEventHandler removes the subscription
     * using this same key.
     */
    internal val notificationCollectionGroupChannelHandlerId =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    /**
     * Runs after the base class init, so the subscription is made once the collection state is set
     * up.
     */
    init {
        registerEventHandler()
    }

    override fun registerEventHandler() {
        super.registerEventHandler()
        channelManager.subscribeInternal(
            notificationCollectionGroupChannelHandlerId,
            NotificationCollectionChannelHandler(messageCollectionGroupChannelEventHandler()),
        )
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    /**
     * With allowCache = false the channel is always reloaded from the server. Errors other than
     * the two listed codes are ignored, and on success only the member state decides: NONE is
     * reported as deletion and anything else as a CHANNEL_CHANGELOG update.
     */
    override fun refreshChannel() {
        channelManager.getChannel(
            ChannelType.FEED,
            feedChannel.url,
            allowCache = false,
            isInternal = true,
        ) { _: FeedChannel?, e: SendbirdException? ->
            if (e != null) {
                Logger.dev(">> NotificationCollection::refreshChannel(). e: ${e.code}")
                when (e.code) {
                    // These errors are handled as the channel having been deleted.
                    400108, 400201 -> {
                        notifyChannelDeleted(
                            eventSource = CollectionEventSource.CHANNEL_CHANGELOG,
                            channelUrl = feedChannel.url,
                        )
                    }
                }
            } else {
                feedChannel.eitherGroupOrFeed { groupChannel ->
                    if (groupChannel.myMemberState == MemberState.NONE) {
                        notifyChannelDeleted(
                            eventSource = CollectionEventSource.CHANNEL_CHANGELOG,
                            channelUrl = groupChannel.url,
                        )
                    } else {
                        notifyChannelUpdated(CollectionEventSource.CHANNEL_CHANGELOG)
                    }
                }
            }
        }
    }
}
