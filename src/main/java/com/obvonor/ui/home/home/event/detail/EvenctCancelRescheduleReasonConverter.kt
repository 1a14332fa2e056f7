/*
 * Turns the displayed text of a cancel or reschedule reason back into a stable key. If the text
 * equals one of the four predefined reason strings in the current locale, the result is that
 * string resource's entry name. For example, text equal to reason_2 becomes
 * "event_reschedule_cancellation_reason_2". Any other text, such as a custom reason, is returned
 * unchanged.
 */
package com.obvonor.ui.home.home.event.detail

import com.obvonor.MyApplication
import com.obvonor.R

fun String.convertReasonToKey(): String {
    val reason = this
    // Branches are tried in order, so if two reason strings were identical the earlier one's key
    // would win.
    return when (reason) {
        MyApplication.getString(R.string.event_reschedule_cancellation_reason_1) ->
            MyApplication.instance.resources.getResourceEntryName(R.string.event_reschedule_cancellation_reason_1)
        MyApplication.getString(R.string.event_reschedule_cancellation_reason_2) ->
            MyApplication.instance.resources.getResourceEntryName(R.string.event_reschedule_cancellation_reason_2)
        MyApplication.getString(R.string.event_reschedule_cancellation_reason_3) ->
            MyApplication.instance.resources.getResourceEntryName(R.string.event_reschedule_cancellation_reason_3)
        MyApplication.getString(R.string.event_reschedule_cancellation_reason_4) ->
            MyApplication.instance.resources.getResourceEntryName(R.string.event_reschedule_cancellation_reason_4)
        else -> reason
    }

}
