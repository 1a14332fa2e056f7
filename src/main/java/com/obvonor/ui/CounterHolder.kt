package com.obvonor.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The app-wide badge counters (a Koin single). Chat unread counts are written by SendBirdService,
 * pending co-host requests by HomeActivity, the creator chats by the Freshchat service.
 */
class CounterHolder {
    /** Unread chat messages per event id. */
    val unreadEventChatCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    val unreadGuestFuture = MutableStateFlow(0)
    val unreadGuestPast = MutableStateFlow(0)
    val unreadHostFuture = MutableStateFlow(0)
    val unreadHostPast = MutableStateFlow(0)
    val pendingCohostRequests = MutableStateFlow(0)
    val freshDeskCounter = MutableStateFlow(0)

    /** What the host menu shows counters for, summed for its tab badge. */
    val hostSectionCounter: Flow<Int> =
        combine(unreadHostFuture, unreadHostPast, pendingCohostRequests, freshDeskCounter) { future, past, cohost, fresh ->
            future + past + cohost + fresh
        }
}
