/*
 * Keeps an in-memory, sorted window of one channel's messages around a starting timestamp, fills
 * it first from the local cache and then from the API, pages it forward and backward, and keeps it
 * current from live events, changelogs and gap fills. Data enters through MessageRepository, lands
 * in cachedMessages, and each change is reported to the registered handler through
 * notifyMessagesAdded, notifyMessagesUpdated or notifyMessagesDeleted. oldestSyncedTs and
 * latestSyncedTs bound the span believed continuous with the server, while _hasPrevious and
 * _hasNext say whether more exists beyond the window. initialize must run before paging; the
 * lifecycle moves CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, and cleanUp shuts
 * down the four single-thread workers that run init, paging and gap filling.
 */
package com.sendbird.android.collection

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.collection.CollectionEventSource.EVENT_CHANNEL_CHANGED
import com.sendbird.android.collection.CollectionEventSource.EVENT_CHANNEL_DELETED
import com.sendbird.android.collection.CollectionEventSource.EVENT_MESSAGE_SENT
import com.sendbird.android.collection.CollectionEventSource.EVENT_MESSAGE_UPDATED
import com.sendbird.android.collection.CollectionEventSource.EVENT_REACTION_UPDATED
import com.sendbird.android.collection.CollectionEventSource.EVENT_THREAD_INFO_UPDATED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_CANCELED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_FAILED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
import com.sendbird.android.collection.CollectionEventSource.MESSAGE_CHANGELOG
import com.sendbird.android.collection.CollectionEventSource.MESSAGE_FILL
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.runOnUiThread
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Sealed, so every subclass sits in this package and module; T fixes the channel type, and each
 * subclass supplies refreshChannel.
 */
sealed class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val messageManager: MessageManager,
    userId: String,
    @VisibleForTesting
    internal val _channel: T,
    @VisibleForTesting
    internal val params: MessageListParams,
    val startingPoint: Long,
    private val statCollector: StatCollector,
) : BaseCollection(context, channelManager, userId) {

    /**
     * The handler all notify methods dispatch to; they call MessageCollectionHandler only when
     * _channel is a GroupChannel and NotificationCollectionHandler only when it is a FeedChannel.
     * cleanUp sets it to null, after which notifyCacheUpsertResults returns early.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    /**
     * Changelog token handed to the repository through the TokenDataSource in requestChangeLogs;
     * each successful changelog response replaces it, and invalidateToken clears it.
     */
    @VisibleForTesting
    internal var lastSyncedToken: String? = null

    /**
     * Newest message known to exist in the channel, taken from events or a one-message server
     * query; confirmHasNext compares the window against it. It is only ever replaced by a message
     * with a strictly later createdAt, and it is volatile because the worker writes it while other
     * threads read it.
     */
    @Volatile
    private var latestMessage: BaseMessage? = null

    internal val repository = MessageRepository(context, _channel, params, channelManager, messageManager)

    /**
     * When true, messages appended from live events (onMessageAdded at the end of the window, or a
     * local send that succeeded) also advance latestSyncedTs. It turns true after a next-gap fill
     * finishes or the huge-gap check finds the window synced, and it is reset when a reconnect
     * starts, because events missed while disconnected could leave a hole.
     */
    private val concatEventMessageTs = AtomicBoolean()

    /**
     * Sort direction follows params.reverse, so oldestMessage and latestMessage are read by
     * timestamp rather than by list position.
     */
    internal val cachedMessages = SortedMessageList(
        if (params.reverse) SortOrder.DESC else SortOrder.ASC
    )

    /**
     * One thread serialises init, paging, latest-message lookups, parent-message lookups and
     * failed-message deletion, so a loadNext issued right after initialize runs only after
     * initialize's task has finished.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    /**
     * Gap filling and huge-gap detection have their own threads so long server walks do not hold
     * up paging on worker; isEnabled on each is checked before submitting.
     */
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val fillPreviousGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    /**
     * False only when starting at Long.MAX_VALUE, meaning the window starts at the newest message
     * and nothing can follow it; any other starting point assumes newer messages may exist until a
     * load proves otherwise.
     */
    @Volatile
    internal var _hasNext = startingPoint != Long.MAX_VALUE

    @Volatile
    internal var _hasPrevious = true

    /**
     * Reports false with a warning until collectionLifecycle.initializeCache() is true, so
     * loadNext's early check sends callers in the CREATED or INITIALIZE_STARTED state down the
     * not-initialized path.
     */
    val hasNext: Boolean
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }
    val hasPrevious: Boolean
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    /**
     * Seeds the synced span from startingPoint. With 1000 both ends start at 1000; with 0 the
     * oldest end is Long.MAX_VALUE and the latest is 0; with Long.MAX_VALUE the oldest is
     * Long.MAX_VALUE and the latest 0, so an empty span claims nothing until real messages arrive.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint == 0L) Long.MAX_VALUE else startingPoint)
    }
    private val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint != Long.MAX_VALUE) startingPoint else 0L)
    }

    /**
     * Applies reaction and thread-info events to messages already held in cachedMessages; a
     * message outside the window is ignored, and a received message is not handled here at all.
     */
    internal val internalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            if (!isLive() || !isCurrentChannel(channel.url)) return
            val message = cachedMessages.get(reactionEvent.messageId) ?: return
            // applyReactionEvent changes the cached message itself and reports whether anything
            // changed, so an event that changes nothing produces no callback; onMessagesUpdated
            // then runs the normal upsert classification on it.
            if (message.applyReactionEvent(reactionEvent)) {
                onMessagesUpdated(EVENT_REACTION_UPDATED, channel, listOf(message))
            }
        }

        override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
            if (!isLive() || !isCurrentChannel(channel.url)) return
            val message = cachedMessages.get(threadInfoUpdateEvent.targetMessageId) ?: return
            if (message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                onMessagesUpdated(EVENT_THREAD_INFO_UPDATED, channel, listOf(message))
            }
        }
    }

    /**
     * Marks the collection CREATED, stamps the channel's last-accessed time for message
     * collections, and with local caching may start a back sync, before queueing a lookup of the
     * channel's newest message.
     */
    init {
        collectionLifecycle = CollectionLifecycle.CREATED

        _channel.updateMessageCollectionLastAccessedAt()

        if (context.useLocalCache) {
            val messageChunk = eitherGroupOrFeed(_channel) { it.messageChunk }

            Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")

            // If startingPoint greater than MessageChunk.latestTs (or MessageChunk is null) then we should run backSync worker
            if (messageChunk == null || startingPoint > messageChunk.latestTs) {
                runBackSync(
                    MessageSyncLoopParams(
                        _channel,
                        MessageSyncTrigger.CONSTRUCTOR,
                        startingPoint,
                    ),
                )
            }
        }

        worker.submit {
            // Runs on worker because, when no message is passed, it makes a blocking server call;
            // it does nothing when _hasNext is already false.
            updateChannelLatestMessage()
        }
    }

    // Orders by createdAt, reversed when the params are reversed.
    val comparator: Comparator<BaseMessage> = Comparator { message, otherMessage ->
        val result = message.createdAt.compareTo(otherMessage.createdAt)
        // For createdAt 10 against 20 the base result is negative, so 10 sorts first; with
        // params.reverse the sign flips and 20 sorts first. Equal timestamps give 0 either way.
        if (params.reverse) -result else result
    }

    /**
     * Reacts to a local send-state change of a message. It works on a clone, and a null clone
     * drops the event; it ignores other channels, NOTHING results and messages outside params,
     * then maps each upsert type to an added, updated or deleted callback.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        val upsertedMessage = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage
        if (!isCurrentChannel(upsertedMessage.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${upsertedMessage.channelUrl}")
            return
        }
        if (upsertResult.type == UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }
        if (!params.belongsTo(upsertedMessage)) {
            Logger.d("message(${upsertedMessage.summarizedToString()}) doesn't belong to param")
            return
        }
        when (upsertResult.type) {
            UpsertType.PENDING_CREATED -> {
                // A reply is reported only after its parent has been looked up on worker, so the
                // callback carries parent info when the parent can be found.
                if (upsertedMessage.parentMessageId > 0L) {
                    applyParentMessageAndNotify(upsertedMessage)
                } else {
                    notifyMessagesAdded(LOCAL_MESSAGE_PENDING_CREATED, listOf(upsertedMessage))
                }
            }

            UpsertType.PENDING_TO_FAILED -> {
                // The failure is reported only when the upsert also carries a deletedMessage.
                if (deletedMessage != null) {
                    notifyMessagesUpdated(LOCAL_MESSAGE_FAILED, listOf(upsertedMessage))
                }
            }

            UpsertType.FAILED_TO_PENDING -> notifyMessagesUpdated(LOCAL_MESSAGE_RESEND_STARTED, listOf(upsertedMessage))

            // At the end of the window the sent message is inserted and reported as an
            // EVENT_MESSAGE_SENT update, but only if insertAllIfNotExist actually added it. When
            // newer pages are still unloaded, it cannot sit next to the window, so it only updates
            // latestMessage and the old pending copy is reported as deleted.
            UpsertType.PENDING_TO_SUCCEEDED, UpsertType.FAILED_TO_SUCCEEDED -> {
                if (!_hasNext) {
                    val addedMessages = cachedMessages.insertAllIfNotExist(listOf(upsertedMessage))
                    if (addedMessages.isNotEmpty()) {
                        if (concatEventMessageTs.get()) {
                            latestSyncedTs.setIfBigger(addedMessages[0].createdAt)
                        }
                        notifyMessagesUpdated(EVENT_MESSAGE_SENT, addedMessages)
                    }
                } else if (deletedMessage != null) {
                    worker.submit {
                        updateChannelLatestMessage(upsertedMessage)
                    }
                    notifyMessagesDeleted(EVENT_MESSAGE_SENT, listOf(deletedMessage))
                }
            }

            UpsertType.TRANSLATED -> {
                // A translation is reported only for a message already in the window;
                // updateIfExist returns false otherwise.
                if (cachedMessages.updateIfExist(upsertedMessage)) {
                    notifyMessagesUpdated(EVENT_MESSAGE_UPDATED, listOf(upsertedMessage))
                }
            }

            else -> {}
        }
        when (upsertResult.type) {
            UpsertType.PENDING_CREATED, UpsertType.PENDING_TO_SUCCEEDED -> refreshPendingLiveData()
            UpsertType.PENDING_TO_FAILED, UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }

            UpsertType.FAILED_TO_SUCCEEDED -> refreshFailedLiveData()
            else -> {}
        }
    }

    /**
     * Reports a cancelled local message as an update with LOCAL_MESSAGE_CANCELED, for the current
     * channel only and without checking params.
     */
    protected fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) return
        notifyMessagesUpdated(LOCAL_MESSAGE_CANCELED, listOf(canceledMessage))
        refreshPendingLiveData()
    }

    /**
     * Passes the acknowledged message through onMessagesUpdated, so it may end up added, updated
     * or deleted depending on params and the window's range.
     */
    protected fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) return
        onMessagesUpdated(EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    /**
     * Drops every cached message older than the channel's new offset timestamp and reports those
     * as deleted with EVENT_CHANNEL_CHANGED.
     */
    protected fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return
        eitherGroupOrFeed(channel) { groupChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${groupChannel.messageOffsetTimestamp}")
            val messages = cachedMessages.removeAllBefore(groupChannel.messageOffsetTimestamp)
            notifyMessagesDeleted(EVENT_CHANNEL_CHANGED, messages)
        }
    }

    protected abstract fun refreshChannel()

    /**
     * Throws 800600 once disposed and 800100 before initialize was called; every other state
     * passes, including INITIALIZE_STARTED, so failed-message removal works while initialization
     * runs.
     */
    @Throws(SendbirdException::class)
    private fun throwIfNotInitializeStarted() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> return
        }
    }

    /**
     * On worker it looks for the parent first in cachedMessages and then, with local caching, in
     * the database, and attaches it when found. The added callback is sent either way, so a reply
     * whose parent is missing is still reported, just without parent info.
     */
    private fun applyParentMessageAndNotify(childMessage: BaseMessage) {
        Logger.dev("messageId: ${childMessage.messageId}, parentMessageId: ${childMessage.parentMessageId}")
        worker.submit {
            var parentMessage = cachedMessages.get(childMessage.parentMessageId)
            Logger.dev("parent from mem: ${parentMessage?.message}")

            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager.loadMessage(childMessage.channelUrl, childMessage.parentMessageId)
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            parentMessage?.let { childMessage.applyParentMessage(it) }

            runOnThreadOption(this) {
                notifyMessagesAdded(LOCAL_MESSAGE_PENDING_CREATED, listOf(childMessage))
            }
        }
    }

    override fun dispose() {
        Logger.i(">> BaseMessageCollection::dispose()")
        // Disposal is cleanUp with kill false, so the post-dispose sync jobs run.
        cleanUp(kill = false)
    }

    /**
     * Runs under lifecycleLock. It stops all four workers with shutdownNow, which also interrupts
     * running tasks, disposes the repository and sets both has-more flags to false; kill = true
     * skips the post-dispose sync.
     */
    override fun cleanUp(kill: Boolean) = synchronized(lifecycleLock) {
        // Read before super.cleanUp so the value reflects the state the collection was in when
        // cleanup began.
        val hasBeenInitialized = collectionLifecycle.initializeDone()
        Logger.dev(">> BaseMessageCollection::cleanUp($kill). hasBeenInitialized: $hasBeenInitialized")
        super.cleanUp(kill)
        _baseChannelMessageCollectionHandler = null

        // worker
        worker.shutdownNow()
        fillNextGapWorker.shutdownNow()
        fillPreviousGapWorker.shutdownNow()
        hugeGapDetectWorker.shutdownNow()

        repository.dispose()

        // dispose
        _hasPrevious = false
        _hasNext = false
        if (!kill) {
            runPostDisposeJobs(hasBeenInitialized)
        }
    }

    /**
     * With local caching and a finished initialization, it extends the stored chunk to cover the
     * newest message the window held. Having no chunk starts a loop sync from that message's
     * timestamp; a chunk ending at 5000 while the window reached 6000 starts a target-timestamp
     * sync up to 6000.
     */
    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> BaseMessageCollection::runPostDisposeJobs($hasBeenInitialized)")
        _channel.updateMessageCollectionLastAccessedAt()

        if (context.useLocalCache && hasBeenInitialized) {
            Logger.d("Message count: ${cachedMessages.size()}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}")
            // If have new messages, run back sync
            val latestMessagesTs = cachedMessages.latestMessage?.createdAt ?: return

            val messageChunk = eitherGroupOrFeed(_channel) { it.messageChunk }
            Logger.d("Previous chunk: $messageChunk. latest messages ts : $latestMessagesTs")
            if (messageChunk == null) {
                Logger.d("Didn't have chunk. create new chunk from $latestMessagesTs")
                // Synced message exists but have no chunk in db. Extend to latest.
                runBackSync(
                    MessageSyncLoopParams(
                        _channel,
                        MessageSyncTrigger.DISPOSE,
                        latestMessagesTs,
                    ),
                )
            } else if (latestMessagesTs > messageChunk.latestTs) {
                Logger.d("Extend chunk to $latestMessagesTs")
                // Synced message exists and it's out of MessageChunk. Extend to latest
                runBackSync(
                    MessageSyncTargetTsParams(
                        _channel,
                        MessageSyncTrigger.DISPOSE,
                        -1L,
                        latestMessagesTs,
                    ),
                )
            }
        }
    }

    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        // Hands the sync off to messageSyncManager; nothing here waits for it to finish.
        channelManager.channelCacheManager.messageSyncManager.run(params)
    }

    /**
     * Returns a copy, so callers cannot change the window; before the cache phase has finished it
     * returns an empty list.
     */
    fun getSucceededMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return cachedMessages.copyToList()
    }

    /**
     * Checks whether the given channel URL is for the current channel.
     *
     * @param channelUrl The channel URL to check.
     * @return True if the channel URL is for the current channel, false otherwise.
     */
    protected fun isCurrentChannel(channelUrl: String): Boolean {
        return channelUrl == _channel.url
    }

    override fun onConnected() {
        Logger.i("onConnected().")
        // Both connecting and reconnecting run the same catch-up, checkChanges.
        checkChanges()
    }

    override fun onReconnectStarted() {
        // A reconnect starting means events may have been missed, so live messages stop advancing
        // latestSyncedTs until a gap fill completes again.
        concatEventMessageTs.set(false)
    }

    override fun onReconnected() {
        Logger.d("onReconnected().")
        checkChanges()
    }

    override fun onDisconnected() {
        Logger.i("onDisconnected(). current user logged out.")
    }

    /**
     * Catch-up after (re)connection, only while live. A joined member refreshes the channel, pulls
     * changelogs and checks gaps; when newer pages remain it refreshes latestMessage and then runs
     * confirmHasNext, in that order, so the check uses the fresh value. Any other member state is
     * reported as channel deletion on the handler thread.
     */
    private fun checkChanges() {
        if (!isLive()) return
        eitherGroupOrFeed(_channel) { groupChannel ->
            Logger.dev(">> BaseMessageCollection::checkChanges(), memberState: ${groupChannel.myMemberState}")
            if (groupChannel.myMemberState == MemberState.JOINED) {
                refreshChannel()
                requestChangeLogs()
                internalCheckHugeGapAndFillGap()
                if (_hasNext) {
                    // Runs on the thread that delivered the connection event and may block on a
                    // server call when no message is passed.
                    updateChannelLatestMessage()
                    confirmHasNext()
                }
            } else {
                runOnThreadOption(this) {
                    onChannelDeleted(EVENT_CHANNEL_DELETED, _channel)
                }
            }
        }
    }

    override fun onMessageAdded(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        message: BaseMessage,
    ) {
        Logger.i(">> BaseMessageCollection::onMessageAdded($collectionEventSource, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")

        if (!isCurrentChannel(channel.url)) return

        // While newer pages are unloaded, a new message is not adjacent to the window, so it only
        // updates latestMessage on worker and is not shown.
        if (_hasNext) {
            worker.submit {
                updateChannelLatestMessage(message)
            }
        } else {
            val results = upsertMessagesToCache(collectionEventSource, listOf(message))
            // The list holds a single message, so index 0 is that message if it was added.
            if (results.addedMessages.isNotEmpty() && concatEventMessageTs.get()) {
                latestSyncedTs.setIfBigger(results.addedMessages[0].createdAt)
            }
            notifyCacheUpsertResults(results)
        }
    }

    /**
     * Updated messages pass through the same upsert classification as changelog results, so an
     * update can become an add, or a delete if the message no longer matches params or falls
     * outside the window.
     */
    override fun onMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ) {
        Logger.i(">> BaseMessageCollection::onMessageUpdated($collectionEventSource, ${channel.url}, ${messages.map { it.messageId }}). currentChannel: ${_channel.url}")
        Logger.dev(">> BaseMessageCollection::onMessageUpdated($collectionEventSource, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")

        if (!isCurrentChannel(channel.url)) return

        notifyCacheUpsertResults(upsertMessagesToCache(collectionEventSource, messages))
    }

    override fun onMessageDeleted(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        msgId: Long,
    ) {
        Logger.i(">> BaseMessageCollection::onMessageDeleted($collectionEventSource, ${channel.url}, $msgId). currentChannel: ${_channel.url}")

        if (!isCurrentChannel(channel.url)) return

        // Only a message actually present in the window produces a deleted callback.
        cachedMessages.removeByMessageId(msgId)?.let {
            notifyMessagesDeleted(collectionEventSource, listOf(it))
        }
    }

    override fun onChannelUpdated(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
    ) {
        Logger.i(">> BaseMessageCollection::onChannelUpdated() source=$collectionEventSource")

        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(collectionEventSource)
        }
    }

    override fun onChannelsUpdated(collectionEventSource: CollectionEventSource, channels: List<BaseChannel>) {
        Logger.i(">> BaseMessageCollection::onChannelsUpdated() source=$collectionEventSource")
        // One notification is sent however many of the given channels match the current one.
        if (channels.firstOrNull { isCurrentChannel(it.url) } != null) {
            notifyChannelUpdated(collectionEventSource)
        }
    }

    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
    ) = onChannelDeleted(collectionEventSource, channel.url, channel.channelType)

    /**
     * Only the current channel is reported; notifyChannelDeleted also removes it from the local
     * cache.
     */
    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        channelUrl: String,
        channelType: ChannelType,
    ) {
        Logger.i(">> BaseMessageCollection::onChannelDeleted() source=$collectionEventSource")
        if (isCurrentChannel(channelUrl)) {
            notifyChannelDeleted(collectionEventSource, channelUrl)
        }
    }

    internal fun notifyDataSetChanged() {
        notifyDataSetChanged(false)
    }

    private fun notifyDataSetChangedExceptLocalSource(collectionEventSource: CollectionEventSource) {
        if (isLocalSource(collectionEventSource)) return
        notifyDataSetChanged()
    }

    /**
     * These four sources come from this device's own send flow; they are the only events let
     * through while the collection is not yet live, and they never trigger the data-set-changed
     * notice.
     */
    private fun isLocalSource(source: CollectionEventSource): Boolean = source in setOf(
        LOCAL_MESSAGE_PENDING_CREATED,
        LOCAL_MESSAGE_FAILED,
        LOCAL_MESSAGE_CANCELED,
        LOCAL_MESSAGE_RESEND_STARTED,
    )

    /**
     * Reports updates on the handler's thread. An empty list does nothing; before the collection
     * is live, only local sources get through and only once initialize has started, so pending and
     * failed changes still reach the UI during initialization. notifyCacheUpsertResults passes
     * false as the last argument so that it sends a single data-set-changed notice itself.
     */
    protected fun notifyMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }
        // Applies params.messagePayloadFilter to each message in place, so the handler gets the
        // same messages with the filter already applied.
        filterMessagePayload(messages)
        runOnThreadOption(_baseChannelMessageCollectionHandler) { handler ->
            when (handler) {
                is MessageCollectionHandler -> {
                    if (_channel is GroupChannel) {
                        handler.onMessagesUpdated(
                            MessageContext(
                                collectionEventSource,
                                messages[0].sendingStatus,
                            ),
                            _channel,
                            messages,
                        )
                    }
                }

                is NotificationCollectionHandler -> {
                    if (_channel is FeedChannel) {
                        handler.onMessagesUpdated(
                            NotificationContext(collectionEventSource),
                            _channel,
                            messages,
                        )
                    }
                }
            }
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Same gating as notifyMessagesUpdated, but deleted messages are not payload-filtered before
     * being handed out.
     */
    private fun notifyMessagesDeleted(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }
        runOnThreadOption(_baseChannelMessageCollectionHandler) { handler ->
            when (handler) {
                is MessageCollectionHandler -> {
                    if (_channel is GroupChannel) {
                        handler.onMessagesDeleted(
                            MessageContext(
                                collectionEventSource,
                                messages[0].sendingStatus,
                            ),
                            _channel,
                            messages,
                        )
                    }
                }

                is NotificationCollectionHandler -> {
                    if (_channel is FeedChannel) {
                        handler.onMessagesDeleted(
                            NotificationContext(collectionEventSource),
                            _channel,
                            messages,
                        )
                    }
                }

                else -> Unit
            }
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Same gating and payload filtering as notifyMessagesUpdated, but it calls onMessagesAdded.
     */
    private fun notifyMessagesAdded(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }
        filterMessagePayload(messages)
        runOnThreadOption(_baseChannelMessageCollectionHandler) { handler ->
            when (handler) {
                is MessageCollectionHandler -> {
                    if (_channel is GroupChannel) {
                        handler.onMessagesAdded(
                            MessageContext(
                                collectionEventSource,
                                messages[0].sendingStatus,
                            ),
                            _channel,
                            messages,
                        )
                    }
                }

                is NotificationCollectionHandler -> {
                    if (_channel is FeedChannel) {
                        handler.onMessagesAdded(
                            NotificationContext(collectionEventSource),
                            _channel,
                            messages,
                        )
                    }
                }
            }
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Channel updates are sent only while live; local sources get no exception here.
     */
    protected fun notifyChannelUpdated(collectionEventSource: CollectionEventSource) {
        Logger.dev("source: $collectionEventSource")
        if (!isLive()) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) { handler ->
            when (handler) {
                is MessageCollectionHandler -> {
                    if (_channel is GroupChannel) {
                        handler.onChannelUpdated(
                            GroupChannelContext(collectionEventSource),
                            _channel,
                        )
                    }
                }

                is NotificationCollectionHandler -> {
                    if (_channel is FeedChannel) {
                        handler.onChannelUpdated(
                            FeedChannelContext(collectionEventSource),
                            _channel,
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes the channel from the local cache before the liveness check, so a deleted channel is
     * purged even when no callback follows; isPublic falls back to false when it cannot be read
     * from the channel.
     */
    protected fun notifyChannelDeleted(
        collectionEventSource: CollectionEventSource,
        channelUrl: String,
    ) {
        Logger.dev("source: $collectionEventSource")
        val isPublic = eitherGroupOrFeed(_channel) { it.isPublic } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isPublic)

        if (!isLive()) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) { handler ->
            when (handler) {
                is MessageCollectionHandler ->
                    handler.onChannelDeleted(GroupChannelContext(collectionEventSource), channelUrl)

                is NotificationCollectionHandler ->
                    handler.onChannelDeleted(FeedChannelContext(collectionEventSource), channelUrl)
            }
        }
    }

    internal fun notifyHugeGapDetected() {
        if (!isLive()) return
        // Only a liveness check guards this; the handler decides how to respond to the huge gap.
        runOnThreadOption(_baseChannelMessageCollectionHandler) { it.onHugeGapDetected() }
    }

    /**
     * Synchronized so two concurrent calls cannot both see an unstarted lifecycle. A disposed
     * collection gets 800600 on both callbacks, a repeated call gets 800100 on onApiResult only,
     * and otherwise the lifecycle moves to INITIALIZE_STARTED and the real work is queued on
     * worker.
     */
    @Synchronized
    fun initialize(initPolicy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        Logger.dev(">> BaseMessageCollection::init(), startingPoint=$startingPoint")
        if (isDisposed()) {
            runOnThreadOption(handler) {
                it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
                it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
            }
            return
        }
        if (collectionLifecycle.initializeStarted()) {
            // This channel is already initializing or initialized
            runOnThreadOption(handler) {
                it.onApiResult(null, SendbirdException("Collection has already been initialized.", 800100))
            }
            return
        }
        collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED

        statCollector.append(
            LocalCacheStat(context.useLocalCache, LocalCacheStat.CollectionInterfaceStat(initCalled = true, initPolicy = initPolicy)),
        )

        worker.submit {
            // Checked again on worker because the state may have moved on while the task was
            // queued.
            if (collectionLifecycle.initializeCache()) {
                runOnThreadOption(handler) {
                    it.onApiResult(null, SendbirdException("Collection has already been initialized.", 800100))
                }
                return@submit
            }

            val startingPoint = this.startingPoint
            _hasPrevious = true
            // Resets both flags to the same defaults the fields start with, so a run starts from
            // the startingPoint rule again.
            _hasNext = startingPoint != Long.MAX_VALUE

            // init cachedMessages from cache
            cachedMessages.clear()
            // Cache phase: the finally block always moves the lifecycle to INITIALIZED_CACHE and
            // delivers onCacheResult, with an error on failure, so the cache result always comes
            // before the API phase starts.
            val initializeCacheException = AtomicReference<SendbirdException?>()
            try {
                if (isDisposed()) throw SendbirdException("Collection has been disposed.", 800600)
                val cachedList = repository.loadPreviousAndNextFromCache(startingPoint)
                Logger.dev("initialize::cachedList size: ${cachedList.size}")
                cachedMessages.addAll(cachedList)
            } catch (e: Exception) {
                Logger.w(e)
                initializeCacheException.set(SendbirdException(e))
            } finally {
                collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
                runOnThreadOption(this) {
                    handler?.onCacheResult(cachedMessages.copyToList(), initializeCacheException.get())
                }
            }

            // init cachedMessages from API
            val loadResult = AtomicReference<LoadResult?>()
            val initializeException = AtomicReference<SendbirdException?>()
            try {
                if (isDisposed()) throw SendbirdException("Collection has been disposed.", 800600)
                val apiResult = repository.loadPreviousAndNextWithoutCache(startingPoint)
                val apiList = apiResult.messages
                Logger.dev("initialize::apiList size: ${apiList.size}, policy: $initPolicy")
                // With CACHE_AND_REPLACE_BY_API, cache results are thrown away and only API
                // messages remain; otherwise API messages merge with the cached ones. Messages
                // that just turned from pending or failed to succeeded are left out of the added
                // list and sent separately as sent messages.
                if (initPolicy === MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
                    cachedMessages.clear()
                }
                val addResult = cachedMessages.insertAllIfNotExist(apiList)
                    .excludeLocalUpdatedMessages(apiResult.upsertResults)
                loadResult.set(LoadResult(addResult, apiResult.upsertResults.filterMapToSentMessages()))
                Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                // Before startingPoint, a full page hints that more exist: with previousResultSize
                // 20, 20 earlier messages set _hasPrevious to true and 12 set it to false.
                Logger.dev("count before/after: [${cachedMessages.getCountBefore(startingPoint, true)} / ${cachedMessages.getCountAfter(startingPoint, true)}]")

                // Calculate hasPrevious
                _hasPrevious = cachedMessages.getCountBefore(startingPoint, true) >= params.previousResultSize

                // Calculate hasNext
                val countAfter = cachedMessages.getCountAfter(startingPoint, true)
                // With nextResultSize 20, 15 later messages mean the end was reached and 25 mean
                // more remain. Exactly 20 is ambiguous, so the newest loaded message is checked
                // against the channel's latest message and confirmHasNext may clear the flag.
                _hasNext = countAfter >= params.nextResultSize
                if (countAfter == params.nextResultSize) {
                    // last message received. update channel last message.
                    updateChannelLatestMessages(addResult)
                    confirmHasNext()
                }
                Logger.dev("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                // At the end, messages stored locally after the window's newest one, for example
                // ones written meanwhile, are appended to the window and to the API result; the !!
                // holds because loadResult was set earlier in this try.
                if (!_hasNext) {
                    // Loads the remaining next messages from local cache
                    // If there are messages that are inserted in the process, those messages added to the list
                    val cachedMessagesUntilEnd =
                        repository.loadNextFromCacheUntilEnd(cachedMessages.latestMessage?.createdAt ?: 0L)
                    val cachedMessagesUntilEndAdded =
                        cachedMessages.insertAllIfNotExist(cachedMessagesUntilEnd)
                    if (cachedMessagesUntilEndAdded.isNotEmpty()) {
                        loadResult.get()!!.messages.addAll(cachedMessagesUntilEndAdded)
                    }
                    Logger.dev("-- list size = ${cachedMessagesUntilEndAdded.size}")
                }

                // On success the synced span becomes exactly the window's extent.
                if (cachedMessages.size() != 0) {
                    cachedMessages.oldestMessage?.let { oldestSyncedTs.set(it.createdAt) }
                    cachedMessages.latestMessage?.let { latestSyncedTs.set(it.createdAt) }
                }
            } catch (e: Exception) {
                Logger.dev("Failed from api: ${e.message}")
                // On API failure the synced span is set from cached data only when it can be
                // trusted: fully inside the stored chunk means the whole window; otherwise only
                // the newest message for a startingPoint of Long.MAX_VALUE, or the oldest for 0.
                // Any other startingPoint leaves the span as it was.
                if (cachedMessages.size() > 0) {
                    val messageChunk = eitherGroupOrFeed(_channel) { it.messageChunk }
                    val currentMessages = cachedMessages.copyToList()
                    if (messageChunk != null && messageChunk.contains(currentMessages)) {
                        Logger.dev("expanding syncedTs")
                        cachedMessages.oldestMessage?.let { oldestSyncedTs.set(it.createdAt) }
                        cachedMessages.latestMessage?.let { latestSyncedTs.set(it.createdAt) }
                    } else {
                        if (startingPoint == Long.MAX_VALUE) {
                            Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                            cachedMessages.latestMessage?.let {
                                latestSyncedTs.set(it.createdAt)
                                oldestSyncedTs.set(it.createdAt)
                            }
                        } else if (startingPoint == 0L) {
                            Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                            cachedMessages.oldestMessage?.let {
                                latestSyncedTs.set(it.createdAt)
                                oldestSyncedTs.set(it.createdAt)
                            }
                        }
                    }
                }
                initializeException.set(SendbirdException(e))
            } finally {
                // Always marks the collection INITIALIZED and requests changelogs, even after a
                // failure; onApiResult receives null messages when the failure came before the
                // result was built.
                collectionLifecycle = CollectionLifecycle.INITIALIZED
                requestChangeLogs()
                runOnThreadOption(this) {
                    handler?.onApiResult(loadResult.get()?.messages, initializeException.get())
                }
            }
        }
    }

    /**
     * Returns pending messages in local cache storage that are belong to params
     *
     * The sort order depends on MessageCollection reverse value
     */
    fun getPendingMessages(): List<BaseMessage> {
        // Reads pending messages from the local cache, not from the window, so it works as soon as
        // initialize has started; the result is filtered by params and ordered by comparator.
        if (!collectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }

        return channelManager.channelCacheManager.loadPendingMessages(_channel)
            .filter { params.belongsTo(it) }
            .sortedWith(comparator)
    }

    /**
     * Returns failed messages in local cache storage that are belong to params
     *
     * The sort order depends on MessageCollection reverse value
     */
    fun getFailedMessages(): List<BaseMessage> {
        // Same as getPendingMessages but for failed messages.
        if (!collectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }

        return channelManager.channelCacheManager.loadFailedMessages(_channel)
            .filter { params.belongsTo(it) }
            .sortedWith(comparator)
    }

    fun loadNext(handler: BaseMessagesHandler?) {
        Logger.dev(">> BaseMessageCollection::loadNext(). hasNext: $_hasNext, isLive: ${isLive()}")

        // Early reply on the handler's thread: states before the cache phase completes get 800100,
        // DISPOSED gets 800600, and an initialized collection with nothing newer gets an empty
        // list with no error.
        if (!hasNext || !isLive()) {
            runOnThreadOption(handler) {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE,
                    ->
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
                    CollectionLifecycle.DISPOSED ->
                        it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    else ->
                        it.onResult(emptyList(), null)
                }
            }
            return
        }

        worker.submit {
            val exception = AtomicReference<SendbirdException?>()
            val loadResult = AtomicReference<LoadResult?>()
            try {
                run {
                    // Repeats the checks on worker because the collection may have been disposed,
                    // or the flag may have changed, while the task waited.
                    throwIfNotLive()
                    if (!hasNext) {
                        loadResult.set(LoadResult())
                        return@run
                    }
                    val latestMessage = cachedMessages.latestMessage
                    // True when the window's newest message is inside the synced span, so new
                    // results join it without a hole; with no message it compares Long.MIN_VALUE
                    // and is true. Newest 900 against latestSyncedTs 1000 is true; 1100 is false,
                    // and then latestSyncedTs is not advanced.
                    val hasNoGap = latestMessage?.createdAt ?: Long.MIN_VALUE <= latestSyncedTs.get()
                    val ts = latestMessage?.createdAt ?: startingPoint
                    Logger.dev(">> BaseMessageCollection::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")
                    val result = repository.loadNext(ts)
                    val list = cachedMessages.insertAllIfNotExist(result.messages)
                        .excludeLocalUpdatedMessages(result.upsertResults)
                    loadResult.set(LoadResult(list, result.upsertResults.filterMapToSentMessages()))

                    val fromCache = result.fromCache
                    // hasNext is decided from params.countExceptSameTsMessages on the loaded list
                    // against nextResultSize, not from the raw list size.
                    val messageCount = params.countExceptSameTsMessages(result.messages, ts)

                    Logger.dev(
                        ">> BaseMessageCollection::loadNext(). params size: ${params.nextResultSize}, count : $messageCount",
                    )
                    // Kept to detect the step from having more to reaching the end, which triggers
                    // the local top-up below.
                    val prevHasNext = _hasNext
                    _hasNext = messageCount >= params.nextResultSize

                    Logger.dev(">> BaseMessageCollection::loadNext(). fromCache: $fromCache, messages: ${result.messages.size}, messageCount: $messageCount, prevHasNext: $prevHasNext, hasNext: $_hasNext")
                    if (messageCount == params.nextResultSize) {
                        Logger.d("messageCount=$messageCount, nextResultSize=${params.nextResultSize}")
                        // last message received. update channel last message.
                        updateChannelLatestMessages(list)
                        confirmHasNext()
                    }

                    if (cachedMessages.size() == 0) {
                        return@run
                    }

                    // On reaching the end, locally stored messages newer than the window are
                    // appended too, the same top-up initialize does.
                    if (prevHasNext && !_hasNext) {
                        val cachedMessagesUntilEnd =
                            repository.loadNextFromCacheUntilEnd(cachedMessages.latestMessage!!.createdAt)
                        val cachedMessagesUntilEndAdded =
                            cachedMessages.insertAllIfNotExist(cachedMessagesUntilEnd)
                        if (cachedMessagesUntilEndAdded.isNotEmpty()) {
                            loadResult.get()!!.messages.addAll(cachedMessagesUntilEndAdded)
                        }
                        Logger.dev("-- list size = ${cachedMessagesUntilEndAdded.size}")
                    }

                    Logger.dev("fromCache=$fromCache, hasNoGap=$hasNoGap")
                    // Only server results joined to an already-synced span may extend
                    // latestSyncedTs; cache results prove nothing about server continuity.
                    if (!fromCache && hasNoGap) {
                        val latestMessage = cachedMessages.latestMessage!!
                        latestSyncedTs.setIfBigger(latestMessage.createdAt)
                    }
                }
            } catch (e: Exception) {
                exception.set(SendbirdException(e))
            } finally {
                runOnThreadOption(this) {
                    handler?.onResult(loadResult.get()?.messages, exception.get())
                }
            }
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.dev(">> BaseMessageCollection::loadPrevious(). hasPrevious: $_hasPrevious, isLive: ${isLive()}")

        // Same early-reply rules as loadNext, driven by hasPrevious.
        if (!hasPrevious || !isLive()) {
            runOnThreadOption(handler) {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE,
                    ->
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
                    CollectionLifecycle.DISPOSED ->
                        it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    else ->
                        it.onResult(emptyList(), null)
                }
            }
            return
        }

        worker.submit {
            val exception = AtomicReference<SendbirdException?>()
            val loadResult = AtomicReference<LoadResult?>()
            try {
                run {
                    throwIfNotLive()
                    if (!hasPrevious) {
                        loadResult.set(LoadResult())
                        return@run
                    }
                    val oldestMessage = cachedMessages.oldestMessage
                    // True when the window's oldest message is inside the synced span; an empty
                    // window compares Long.MAX_VALUE and is true. Oldest 1200 against
                    // oldestSyncedTs 1000 is true; 900 is false.
                    val hasNoGap = oldestMessage?.createdAt ?: Long.MAX_VALUE >= oldestSyncedTs.get()
                    val ts = oldestMessage?.createdAt ?: startingPoint
                    Logger.dev(">> BaseMessageCollection::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

                    val apiResult = repository.loadPrevious(ts)

                    val fromCache = apiResult.fromCache
                    val messageCount = params.countExceptSameTsMessages(apiResult.messages, ts)

                    Logger.dev(
                        ">> BaseMessageCollection::loadPrevious(). params size: ${params.previousResultSize}, " +
                            "count : $messageCount",
                    )
                    // Unlike loadNext, the flag is set before the results are inserted and there
                    // is no exact-page-size confirmation step.
                    _hasPrevious = messageCount >= params.previousResultSize

                    Logger.dev(">> BaseMessageCollection::loadPrevious(). fromCache: $fromCache, messages: ${apiResult.messages.size}, messageCount: $messageCount, hasPrevious: $_hasPrevious")
                    val updatedList = cachedMessages.insertAllIfNotExist(apiResult.messages)
                        .excludeLocalUpdatedMessages(apiResult.upsertResults)
                    loadResult.set(
                        LoadResult(
                            updatedList,
                            apiResult.upsertResults.filterMapToSentMessages(),
                        ),
                    )

                    if (cachedMessages.size() == 0) {
                        return@run
                    }
                    Logger.dev("fromCache=$fromCache, hasNoGap=$hasNoGap")
                    // Mirrors loadNext: only contiguous server results may lower oldestSyncedTs.
                    if (!fromCache && hasNoGap) {
                        val oldestMessage = cachedMessages.oldestMessage!!
                        oldestSyncedTs.setIfSmaller(oldestMessage.createdAt)
                    }
                }
            } catch (e: Exception) {
                exception.set(SendbirdException(e))
            } finally {
                runOnThreadOption(this) {
                    handler?.onResult(loadResult.get()?.messages, exception.get())
                }
            }
        }
    }

    /**
     * Returns false at once when the window is at the end. Otherwise it uses the given message or
     * asks the server, blocking, for the single newest message, and accepts it only if it is
     * strictly newer than latestMessage, with null counted as 0: with 500 held, 700 is taken and
     * 500 is not. Any exception is swallowed and counts as no change.
     */
    private fun updateChannelLatestMessage(message: BaseMessage? = null): Boolean {
        if (!_hasNext) return false
        Logger.d("updateChannelLatestMessage(). message: ${message?.summarizedToString()}")
        try {
            val candidateMessage = message ?: messageManager.getMessagesBlocking(
                _channel,
                Either.Right(Long.MAX_VALUE),
                params.clone().also {
                    it.previousResultSize = 1
                    it.nextResultSize = 0
                    it.isInclusive = false

                    // Latest Message should not have inner information, just basic info
                    it.messagePayloadFilter = MessagePayloadFilter()
                },
            ).first.firstOrNull()
            if (candidateMessage != null && candidateMessage.createdAt > (latestMessage?.createdAt ?: 0L)) {
                latestMessage = candidateMessage
                Logger.d("new latestMessage=$latestMessage")
                return true
            }
        } catch (ignored: Exception) {
        }
        Logger.d("latestMessage not changed; latestMessage=$latestMessage")
        return false
    }

    /**
     * Tries the list's last element first; if that became the new latestMessage, it asks the
     * server once more in case something even newer exists.
     */
    private fun updateChannelLatestMessages(nextMessages: List<BaseMessage>) {
        nextMessages.lastOrNull()?.let {
            if (updateChannelLatestMessage(it)) {
                updateChannelLatestMessage()
            }
        }
    }

    /**
     * If the window's newest createdAt reaches latestMessage, the window is at the end: with 700
     * held and the window ending at 700, _hasNext becomes false. A null latestMessage leaves the
     * flag alone.
     */
    private fun confirmHasNext() {
        if (!_hasNext) return
        val currentLastMessage = latestMessage ?: return
        Logger.d("confirmHasNext(). currentLastMessage=${currentLastMessage.summarizedToString()}, cachedMessages.latestMessage=${cachedMessages.latestMessage?.summarizedToString()}")
        if (cachedMessages.latestMessage?.let { it.createdAt >= currentLastMessage.createdAt } == true) {
            _hasNext = false
        }
        Logger.d("confirmHasNext() done. hasNext=$_hasNext")
    }

    /**
     * Only while live. Token and fallback timestamp come from the anonymous data source; a
     * successful result stores the new token, upserts updated messages, removes deleted ids and
     * reports everything in one batch, while a failure result is ignored.
     */
    @VisibleForTesting
    open fun requestChangeLogs() {
        Logger.dev(">> BaseMessageCollection::requestChangeLogs()")
        if (!isLive()) return
        repository.requestMessageChangeLogs(
            object : TokenDataSource {
                override fun getToken(): String? {
                    return lastSyncedToken
                }

                override fun getDefaultTimestamp(): Long {
                    // Without a token, the fallback timestamp is the window's oldest message, so
                    // changes to anything shown are covered; an empty window uses
                    // context.changelogBaseTs.
                    cachedMessages.oldestMessage?.let {
                        Logger.dev("oldestMessage=${it.messageId}, ts=${it.createdAt}")
                        return it.createdAt
                    }
                    Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                    return context.changelogBaseTs
                }

                override fun invalidateToken() {
                    lastSyncedToken = null
                }
            },
        ) { result ->

            when (result) {
                is Either.Left -> {
                    result.value.let {
                        lastSyncedToken = it.token
                        val upsertResults = upsertMessagesToCache(MESSAGE_CHANGELOG, it.updatedMessages).apply {
                            // Deletions are applied after the upsert, and the messages actually
                            // removed are added to the same result so they are reported together.
                            this.addDeletedMessages(cachedMessages.removeAllByMessageId(it.deletedMessageIds))
                        }
                        notifyCacheUpsertResults(upsertResults)
                    }
                }

                is Either.Right -> {}

                else -> {}
            }
        }
    }

    /**
     * Walks forward on its own worker from oldestTs toward latestTs in batches of 100 while
     * fillHasMore, then loads one normal page beyond the end to settle _hasNext. Each round
     * advances latestSyncedTs, inserts into the window and reports additions and sent messages. A
     * full pass sets concatEventMessageTs; an exception is only logged and leaves it unset.
     */
    internal fun fillNextGap(fillHasMore: Boolean, oldestTs: Long, latestTs: Long) {
        Logger.dev(
            ">> BaseMessageCollection::fillNextGap(). hasMore: $fillHasMore, " +
                "oldestTs=$oldestTs, latestTs=$latestTs",
        )
        if (!fillNextGapWorker.isEnabled()) return

        fillNextGapWorker.submit {
            var syncedTs = oldestTs
            try {
                do {
                    val results = ArrayList<BaseMessage>()
                    val upsertResults = ArrayList<MessageUpsertResult>()

                    // With fillHasMore false no batch is fetched, so the loop skips straight to
                    // the final page from latestTs.
                    var shouldLoadMore = fillHasMore
                    if (shouldLoadMore) {
                        val loadResult = repository.loadNextWithoutCache(syncedTs, 100)
                        Logger.dev(">> BaseMessageCollection::fillNextGap(). fillNextGap fromCache: ${loadResult.fromCache}, size: ${loadResult.messages.size}")
                        results.addAll(
                            loadResult.messages,
                        )
                        upsertResults.addAll(loadResult.upsertResults)
                    }
                    // From syncedTs 1000 toward latestTs 5000, a batch spanning 1001..3000 does
                    // not reach 5000, so the loop goes on from 3000; a batch spanning 3001..6000
                    // covers 5000 and ends the walk.
                    shouldLoadMore = shouldLoadMore(results, latestTs)
                    if (!shouldLoadMore) {
                        val ts = if (results.isEmpty()) {
                            latestTs
                        } else {
                            results.getLatestTsIfSorted()
                        }
                        val loadResult = repository.loadNextWithoutCache(ts, params.nextResultSize)
                        Logger.dev(">> BaseMessageCollection::fillNextGap(). loadNextWithoutCache fromCache: ${loadResult.fromCache}, size: ${loadResult.messages.size}")
                        val messages = loadResult.messages
                        upsertResults.addAll(loadResult.upsertResults)
                        if (messages.isNotEmpty()) {
                            results.addAll(messages)
                            // Sorted so getLatestTsIfSorted, which reads only the first and last
                            // elements, gets the true newest timestamp.
                            Collections.sort(results, cachedMessages.comparator)
                        }
                        val messageCount = params.countExceptSameTsMessages(messages, ts)

                        // This can only clear _hasNext, never set it back to true.
                        if (_hasNext) {
                            _hasNext = (messageCount >= params.nextResultSize)
                        }
                    }

                    syncedTs = results.getLatestTsIfSorted()
                    latestSyncedTs.setIfBigger(syncedTs)
                    val addedMessages = cachedMessages.insertAllIfNotExist(results)
                    // Once the walk has finished and newer messages still seem to exist, the
                    // latest message is refreshed to see whether the window now reaches it.
                    if (!shouldLoadMore && _hasNext) {
                        updateChannelLatestMessages(addedMessages)
                        confirmHasNext()
                    }

                    addedMessages.excludeLocalUpdatedMessages(upsertResults)
                        .takeIf { it.isNotEmpty() }
                        ?.let { dedupedMessages ->
                            runOnThreadOption(this) { notifyMessagesAdded(MESSAGE_FILL, dedupedMessages) }
                        }

                    upsertResults.filterMapToSentMessages().takeIf { it.isNotEmpty() }?.let { sentMessages ->
                        runOnThreadOption(this) { notifyMessagesUpdated(EVENT_MESSAGE_SENT, sentMessages) }
                    }
                } while (shouldLoadMore)
                concatEventMessageTs.set(true)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Mirror of fillNextGap, walking backward from latestTs toward oldestTs in batches of 100.
     * Unlike the next side, the final page may set _hasPrevious either way, and it does not touch
     * concatEventMessageTs.
     */
    private fun fillPreviousGap(fillHasMore: Boolean, oldestTs: Long, latestTs: Long) {
        Logger.dev(
            ">> BaseMessageCollection::fillPreviousGap(). hasMore: $fillHasMore, " +
                "oldestTs=$oldestTs, latestTs=$latestTs",
        )
        if (!fillPreviousGapWorker.isEnabled()) return
        fillPreviousGapWorker.submit {
            var previousTs = latestTs
            try {
                do {
                    val results = ArrayList<BaseMessage>()
                    val upsertResults = ArrayList<MessageUpsertResult>()
                    var shouldLoadMore = fillHasMore
                    if (shouldLoadMore) {
                        val loadResult = repository.loadPreviousWithoutCache(previousTs, 100)
                        Logger.dev(">> BaseMessageCollection::fillPreviousGap(). fillPreviousGap fromCache: ${loadResult.fromCache}, size: ${loadResult.messages.size}")
                        results.addAll(loadResult.messages)
                        upsertResults.addAll(loadResult.upsertResults)
                    }

                    shouldLoadMore = shouldLoadMore(results, oldestTs)
                    if (!shouldLoadMore) {
                        val ts: Long = if (results.isEmpty()) {
                            oldestTs
                        } else {
                            results.getOldestTsIfSorted()
                        }
                        val prevResult = repository.loadPreviousWithoutCache(ts, params.previousResultSize)
                        Logger.dev(">> BaseMessageCollection::fillPreviousGap(). loadPreviousWithoutCache fromCache: ${prevResult.fromCache}, size: ${prevResult.messages.size}")
                        val messages = prevResult.messages
                        upsertResults.addAll(prevResult.upsertResults)
                        if (messages.isNotEmpty()) {
                            results.addAll(messages)
                            Collections.sort(results, cachedMessages.comparator)
                        }
                        val prevMessageCount = params.countExceptSameTsMessages(messages, ts)

                        _hasPrevious = prevMessageCount >= params.previousResultSize
                        Logger.dev("hasPrevious: $_hasPrevious, prevSize: $prevMessageCount, param size: ${params.previousResultSize}")
                    }

                    // An empty round keeps previousTs and the synced span unchanged.
                    if (results.isNotEmpty()) {
                        previousTs = results.getOldestTsIfSorted()
                        oldestSyncedTs.setIfSmaller(previousTs)
                    }

                    cachedMessages.insertAllIfNotExist(results)
                        .excludeLocalUpdatedMessages(upsertResults)
                        .takeIf { it.isNotEmpty() }
                        ?.let { addedMessages ->
                            runOnThreadOption(this) { notifyMessagesAdded(MESSAGE_FILL, addedMessages) }
                        }

                    upsertResults.filterMapToSentMessages().takeIf { it.isNotEmpty() }?.let { sentMessages ->
                        runOnThreadOption(this) { notifyMessagesUpdated(EVENT_MESSAGE_SENT, sentMessages) }
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Runs on the calling thread and blocks. Up to three attempts: any successful call, even one
     * returning no messages, ends the loop, while an exception counts as a failed attempt; three
     * failures in a row give up with nothing added. A non-empty result widens the synced span,
     * fills the window, recomputes _hasPrevious and then starts a forward gap fill from the newest
     * message.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.dev("fillPreviousAndNextBlocking(). baseTs: $baseTs")
        var tryingCount = 0
        var results: List<BaseMessage>? = null
        while (tryingCount < 3) {
            try {
                val loadResult = repository.loadPreviousAndNextWithoutCache(baseTs)
                Logger.dev("fillPreviousAndNextBlocking(). messagesSize: ${loadResult.messages.size}")
                results = loadResult.messages
                if (results.isNotEmpty()) {
                    val oldestTs = results.getOldestTsIfSorted()
                    val latestTs = results.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTs, latestTs: $latestTs")
                    oldestSyncedTs.setIfSmaller(oldestTs)
                    latestSyncedTs.setIfBigger(latestTs)
                    val addedMessages = cachedMessages.insertAllIfNotExist(results)
                    _hasPrevious = cachedMessages.getCountBefore(baseTs, true) >= params.previousResultSize
                    Logger.dev("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")
                    addedMessages.excludeLocalUpdatedMessages(loadResult.upsertResults)
                        .takeIf { it.isNotEmpty() }
                        ?.let { messages ->
                            runOnThreadOption(this) {
                                notifyMessagesAdded(MESSAGE_FILL, messages)
                            }
                        }

                    loadResult.upsertResults
                        .filterMapToSentMessages()
                        .takeIf { it.isNotEmpty() }
                        ?.let { messages ->
                            runOnThreadOption(this) {
                                notifyMessagesUpdated(EVENT_MESSAGE_SENT, messages)
                            }
                        }
                    cachedMessages.latestMessage?.let {
                        // After the window is seeded, everything newer is walked up to
                        // Long.MAX_VALUE on the next-gap worker.
                        fillNextGap(true, it.createdAt, Long.MAX_VALUE)
                    }
                }
            } catch (e: Exception) {
                Logger.dev(e)
                ++tryingCount
            }
            Logger.dev(
                "++ results size=${results?.size ?: -1}, retry count=$tryingCount",
            )
            if (results != null || tryingCount >= 3) {
                break
            }
        }
    }

    /**
     * Check huge gap and adjust time stamps to fill the gap.
     * If no prior message exist add latest messages and fill gap
     */
    @VisibleForTesting
    internal fun internalCheckHugeGapAndFillGap() {
        // On its own worker, only while live. An empty window is seeded around startingPoint; a
        // window already covered by the synced span while newer pages remain only turns
        // concatEventMessageTs on. Otherwise the server is asked, via checkHugeGap, whether the
        // gap is huge: if so the handler is told, if not the returned messages are merged and both
        // sides are filled.
        Logger.dev("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}")
        if (!hugeGapDetectWorker.isEnabled() || !isLive()) return
        hugeGapDetectWorker.submit {
            try {
                throwIfNotLive()
            } catch (ex: SendbirdException) {
                return@submit
            }

            if (cachedMessages.size() <= 0) {
                fillPreviousAndNextBlocking(startingPoint)
                concatEventMessageTs.set(true)
                return@submit
            }
            val oldestTs = oldestSyncedTs.get()
            val latestTs = latestSyncedTs.get()
            val prevEndTs = cachedMessages.oldestMessage!!.createdAt
            // At the end of the window the next side is filled all the way to Long.MAX_VALUE.
            val nextEndTs = if (_hasNext) cachedMessages.latestMessage!!.createdAt else Long.MAX_VALUE
            // With window ends 100..500, oldestSyncedTs 80 and latestSyncedTs 600 while _hasNext
            // is true, nothing is missing; with _hasNext false this branch is skipped and the gap
            // check below runs.
            if (_hasNext && oldestTs <= prevEndTs && latestTs >= nextEndTs) {
                Logger.dev("internalCheckHugeGapAndFillGap(). messages synced. concat event messages")
                concatEventMessageTs.set(true)
                return@submit
            }
            try {
                val params = GapCheckParams(
                    _channel.url,
                    _channel.channelType,
                    prevEndTs,
                    oldestTs,
                    cachedMessages.getCountBefore(oldestTs, true),
                    latestTs,
                    nextEndTs,
                    cachedMessages.getCountAfter(latestTs, true),
                )
                val result = repository.checkHugeGap(params)
                Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: ${result.first}, hasMore: [${result.second?.prevHasMore}, ${result.second?.nextHasMore}]")
                Logger.dev("size: [${result.second?.prevMessages?.size}, ${result.second?.nextMessages?.size}]")
                if (result.first) {
                    runOnThreadOption(this) {
                        notifyHugeGapDetected()
                    }
                } else if (result.second != null) {
                    if (result.second!!.prevMessages.isNotEmpty()) {
                        val syncedOldestTs = result.second!!.prevMessages.getOldestTsIfSorted()
                        oldestSyncedTs.setIfSmaller(syncedOldestTs)

                        Logger.dev("requested: ${params.prevCount}, received: ${result.second!!.prevMessages.size}")
                        // Receiving at least params.prevCount earlier messages sets _hasPrevious
                        // to true; fewer leaves it as it was.
                        if (result.second!!.prevMessages.size >= params.prevCount) {
                            Logger.dev("changing hasPrevious")
                            _hasPrevious = true
                        }
                    }
                    if (result.second!!.nextMessages.isNotEmpty()) {
                        val syncedLatestTs = result.second!!.nextMessages.getLatestTsIfSorted()
                        latestSyncedTs.setIfBigger(syncedLatestTs)
                    }
                    val list: MutableList<BaseMessage> = ArrayList()
                    list.addAll(result.second!!.nextMessages)
                    list.addAll(result.second!!.prevMessages)
                    val addResult = cachedMessages.insertAllIfNotExist(list)
                    addResult
                        .excludeLocalUpdatedMessages(result.second!!.upsertResults)
                        .takeIf { it.isNotEmpty() }
                        ?.let { messages ->
                            runOnThreadOption(this) {
                                notifyMessagesAdded(MESSAGE_FILL, messages)
                            }
                        }
                    result.second!!
                        .upsertResults
                        .filterMapToSentMessages()
                        .takeIf { it.isNotEmpty() }
                        ?.let { messages ->
                            runOnThreadOption(this) {
                                notifyMessagesUpdated(EVENT_MESSAGE_SENT, messages)
                            }
                        }
                    // The next side walks from the just-updated latestSyncedTs to nextEndTs; the
                    // previous side starts at oldestSyncedTs and walks back until a batch covers
                    // prevEndTs.
                    fillNextGap(
                        result.second!!.nextHasMore, latestSyncedTs.get(),
                        nextEndTs,
                    )
                    fillPreviousGap(
                        result.second!!.prevHasMore, prevEndTs,
                        oldestSyncedTs.get(),
                    )
                }
            } catch (e: SendbirdException) {
                Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
                // A failed check falls back to walking both sides with hasMore true, as if more
                // messages were known to exist.
                Logger.dev("Manually filling gap.")
                fillNextGap(true, latestSyncedTs.get(), nextEndTs)
                fillPreviousGap(true, prevEndTs, oldestSyncedTs.get())
            }
        }
    }

    /**
     * Adds/Updates/Deletes the messages to cachedMessages.
     * Returns 3 lists including added/updated/deleted messages.
     */
    private fun upsertMessagesToCache(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")
        // Classifies each message with calculateUpdateAction and drops NONE. The returned lists
        // are the classification, not what SortedMessageList reports it actually changed.
        val groupedAction = messages.groupBy {
            calculateUpdateAction(it)
        }

        val addMessages = groupedAction[UpdateAction.ADD] ?: emptyList()
        val updateMessages = groupedAction[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
        val deleteMessages = groupedAction[UpdateAction.DELETE] ?: emptyList()

        // Replies are shown with parent info only in this case, so when a parent message in the
        // batch changed, its cached children are refreshed and reported as updates too.
        if (params.replyType != ReplyType.NONE && params.messagePayloadFilter.includeParentMessageInfo) {
            updateMessages.addAll(
                messages.filter { it.hasChildMessages() }
                    .flatMap { updateParentMessageInChildMessages(it) },
            )
        }

        cachedMessages.run {
            insertAllIfNotExist(addMessages)
            updateAllIfExist(updateMessages)
            removeAllIfExist(deleteMessages)
        }

        return MessageCacheUpsertResults(source, addMessages, updateMessages, deleteMessages)
    }

    /**
     * Returns the cached replies to parentMessage for which applyParentMessage reported a change.
     */
    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("BaseMessageCollection::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        return cachedMessages.filter { it.parentMessageId == parentMessage.messageId }
            .filter { it.applyParentMessage(parentMessage) }
    }

    /**
     * With an empty window, the params match alone decides between ADD and NONE. Otherwise a
     * matching message inside the visible range is UPDATE if cached and ADD if not, a cached
     * message that no longer qualifies is DELETE, and anything else is NONE. For a window of
     * 100..500 with _hasNext true, an uncached matching message at 800 is NONE.
     */
    private fun calculateUpdateAction(message: BaseMessage): UpdateAction {
        val shouldAdd = params.belongsTo(message)

        if (cachedMessages.isEmpty()) {
            return if (shouldAdd) UpdateAction.ADD else UpdateAction.NONE
        }

        val contains = cachedMessages.contains(message)
        Logger.dev("++ contains = $contains, belongsTo = $shouldAdd")
        return when {
            shouldAdd && shouldAddMessageToView(message) ->
                if (contains) UpdateAction.UPDATE else UpdateAction.ADD

            contains -> UpdateAction.DELETE
            else -> UpdateAction.NONE
        }
    }

    /**
     * Use cachedMessages.oldestMessage or oldestSyncedTs as oldestTs
     * Use cachedMessages.latestMessage or latestSyncedTs as latestTs
     *
     * This method returns following cases
     * returns true if message between oldestTs ~ latestTs
     * returns true if message is older than oldestTs and doesn't have previous
     * returns true if message is newer than latestTs and doesn't have next
     *
     * Otherwise, return false
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val ts = message.createdAt
        val oldestTs =
            cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestTs =
            cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()
        // For a window of 100..500 with _hasPrevious true and _hasNext false: 300 is added, 50 is
        // not, and 800 is; boundary values 100 and 500 count as inside.
        val shouldAdd =
            (ts in oldestTs..latestTs) || (ts <= oldestTs && !_hasPrevious) || (ts >= latestTs && !_hasNext)
        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldestTs/$latestTs], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    private fun filterMessagePayload(messages: List<BaseMessage>) {
        for (message in messages) {
            message.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    /**
     * Does nothing without a handler and uses the same gating as the notify methods. It sends
     * added, updated and deleted batches in that order, each without its own data-set notice, then
     * one data-set-changed notice if anything changed.
     */
    private fun notifyCacheUpsertResults(cacheApplyResults: MessageCacheUpsertResults) {
        Logger.i(">> BaseMessageCollection::notifyCacheUpsertResults(). live: ${isLive()}")
        if (_baseChannelMessageCollectionHandler == null) {
            return
        }
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(cacheApplyResults.collectionEventSource)) return
            Logger.dev("init started. local source: ${cacheApplyResults.collectionEventSource}")
        }
        Logger.dev(
            ">> BaseMessageCollection::notifyCacheUpsertResults(). context: ${cacheApplyResults.collectionEventSource}, " +
                "added: ${cacheApplyResults.addedMessages.size}, updated: ${cacheApplyResults.updatedMessages.size}, " +
                "deleted: ${cacheApplyResults.deletedMessages.size}",
        )

        cacheApplyResults.addedMessages.takeIf { it.isNotEmpty() }?.let {
            notifyMessagesAdded(cacheApplyResults.collectionEventSource, it, false)
        }
        cacheApplyResults.updatedMessages.takeIf { it.isNotEmpty() }?.let {
            notifyMessagesUpdated(cacheApplyResults.collectionEventSource, it, false)
        }
        cacheApplyResults.deletedMessages.takeIf { it.isNotEmpty() }?.let {
            notifyMessagesDeleted(cacheApplyResults.collectionEventSource, it, false)
        }
        if (cacheApplyResults.hasChanges()) {
            runOnThreadOption(this) {
                notifyDataSetChangedExceptLocalSource(cacheApplyResults.collectionEventSource)
            }
        }
    }

    /**
     * Removes messages whose upsert turned them from pending or failed into succeeded, so callers
     * report them through the sent-message update path instead of as new additions; each match
     * removes one equal element.
     */
    private fun List<BaseMessage>.excludeLocalUpdatedMessages(
        upsertResults: List<MessageUpsertResult>,
    ): List<BaseMessage> {
        val messages = toMutableList()
        for ((_, sourceMessage, upsertType) in upsertResults) {
            if (setOf(UpsertType.PENDING_TO_SUCCEEDED, UpsertType.FAILED_TO_SUCCEEDED)
                    .contains(upsertType)
            ) {
                messages -= sourceMessage
            }
        }
        return messages
    }

    /**
     * Removes failed messages from local cache.
     *
     * @param failedMessages The `List` of failed messages.
     * @param handler The `RemoveFailedMessagesHandler` to notify the result of removing failed messages and a `SendbirdException`, if any.
     */
    fun removeFailedMessages(
        failedMessages: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?,
    ) {
        Logger.dev(">> BaseMessageCollection::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: ${collectionLifecycle}")
        try {
            // Checked on the caller's thread so a collection that is not started or already
            // disposed gets its error at once on the UI thread; it is checked again on worker
            // before the database delete.
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnUiThread(handler) { it.onResult(null, e) }
            return
        }
        worker.submit {
            try {
                throwIfNotInitializeStarted()
                val removedMessages = channelManager.channelCacheManager.deleteFailedMessages(_channel, failedMessages)
                Logger.dev(">> BaseMessageCollection::removeFailedMessages(). deleted: ${removedMessages.size}")
                // Returns the messages the cache layer reports as removed, which need not be the
                // whole input list.
                runOnThreadOption(handler) { it.onResult(removedMessages, null) }
            } catch (e: Exception) {
                runOnThreadOption(handler) { it.onResult(null, SendbirdException(e)) }
            }
        }
    }

    /**
     * Removes all failed messages from local cache.
     *
     * @param handler The [CompletionHandler] to notify the result of removing failed messages and a [SendbirdException], if any.
     */
    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.dev(">> BaseMessageCollection::removeAllFailedMessages(). lifecycle: $collectionLifecycle")
        try {
            // Same two-step lifecycle check as removeFailedMessages; on success the handler gets a
            // null error.
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnUiThread(handler) { it.onResult(e) }
            return
        }
        worker.submit {
            try {
                throwIfNotInitializeStarted()
                channelManager.channelCacheManager.deleteAllFailedMessages(_channel)
                runOnThreadOption(handler) { it.onResult(null) }
            } catch (e: Exception) {
                runOnThreadOption(handler) { it.onResult(SendbirdException(e)) }
            }
        }
    }

    internal fun notifyDataSetChanged(forced: Boolean) {}

    private fun refreshFailedLiveData() {}

    private fun refreshPendingLiveData() {}

    companion object {
        /**
         * False for an empty batch; otherwise true while endTs lies outside the batch's timestamp
         * range. A batch of 1000..3000 gives true for endTs 5000 and false for 2000.
         */
        private fun shouldLoadMore(list: List<BaseMessage>, endTs: Long): Boolean {
            Logger.dev("BaseMessageCollection::shouldLoadMore(). list size=${list.size}, endTs=$endTs")
            if (list.isEmpty()) return false
            val tsRange = list.tsRangeIfSorted()
            return !(endTs <= tsRange.last && tsRange.first <= endTs)
        }
    }
}
