package com.obvonor.ui.home.home.event.refund

/**
 * The key value is "REFUND_REQUEST_CODE", not the constant's name.
 */
const val REFUND_EVENT_REQUEST_CODE = "REFUND_REQUEST_CODE"
private const val INDEX_KEY = "INDEX"
