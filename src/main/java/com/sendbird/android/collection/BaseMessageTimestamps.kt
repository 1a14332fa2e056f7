package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import kotlin.math.max
import kotlin.math.min

/**
 * Returns the smaller [BaseMessage.getCreatedAt] of the first and last messages, assuming the messages are sorted by timestamp.
 * Returns [Long.MAX_VALUE] if the collection is empty.
 */
internal val Collection<BaseMessage>.oldestTsIfSorted: Long
    get() {
        Logger.dev("getOldestTs(). size: $size")
        // Long.MAX_VALUE loses any min against a real timestamp.
        if (isEmpty()) return Long.MAX_VALUE
        val (firstMessage, lastMessage) = first() to last()
        Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // Checking both ends gives the right answer whether the messages are sorted ascending or
        // descending.
        return min(firstMessage.createdAt, lastMessage.createdAt)
    }

/**
 * Returns the larger [BaseMessage.getCreatedAt] of the first and last messages, assuming the messages are sorted by timestamp.
 * Returns 0 if the collection is empty.
 */
internal val Collection<BaseMessage>.latestTsIfSorted: Long
    get() {
        Logger.dev("getLatestTs(). size: $size")
        if (isEmpty()) return 0
        val (firstMessage, lastMessage) = first() to last()
        Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        return max(firstMessage.createdAt, lastMessage.createdAt)
    }

/**
 * An empty collection gives Long.MAX_VALUE..0, which is an empty range.
 */
internal val Collection<BaseMessage>.tsRangeIfSorted: LongRange
    get() = oldestTsIfSorted..latestTsIfSorted
