package com.obvonor.ui

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared unread counters that the chat services write and the screens show as badges.
 */
class CounterHolder {
    val hostSectionCounter = MutableStateFlow(0)
    val unreadGuestFuture = MutableStateFlow(0)
    val unreadGuestPast = MutableStateFlow(0)
    val unreadHostFuture = MutableStateFlow(0)
    val unreadHostPast = MutableStateFlow(0)
    val pendingCohostRequests = MutableStateFlow(0)
    val freshDeskCounter = MutableStateFlow(0)
    val unreadEventChatCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
}
