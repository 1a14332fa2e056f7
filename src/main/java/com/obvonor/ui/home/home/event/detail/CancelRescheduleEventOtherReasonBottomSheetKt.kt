@file:JvmName("CancelRescheduleEventOtherReasonBottomSheetKt")

package com.obvonor.ui.home.home.event.detail

/**
 * Request key shared by the sender and the listener of the custom reason result.
 */
const val CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE =
    "CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE"

/**
 * Bundle key holding the typed reason as a String.
 */
const val CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY =
    "CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY"
