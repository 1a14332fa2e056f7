/*
 * Both types count as cancelled only when their status equals 1.
 */
package com.obvonor.widgets.extensions.objects

import com.obvonor.model.EventTicketEvent
import com.obvonor.model.Experience

fun Experience.isCancelled(): Boolean {
    return status != null && status == 1
}

fun EventTicketEvent.isCancelled(): Boolean = status == 1
