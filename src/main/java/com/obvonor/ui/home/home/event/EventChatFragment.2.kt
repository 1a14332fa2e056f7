package com.obvonor.ui.home.home.event

/**
 * Private to this file, so TAG constants in other files do not clash.
 */
private const val TAG = "EventChatFragment"
