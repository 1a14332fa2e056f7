package com.obvonor.ui.home.home.event.notify_after_buying

/**
 * The value equals the constant's name; senders and receivers must use this exact string.
 */
const val NOTIFY_EVENT_BOUGHT_REQUEST_CODE = "NOTIFY_EVENT_BOUGHT_REQUEST_CODE"
