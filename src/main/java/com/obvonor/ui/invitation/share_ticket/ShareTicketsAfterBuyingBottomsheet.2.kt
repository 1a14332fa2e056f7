package com.obvonor.ui.invitation.share_ticket

/**
 * Senders and listeners of this result must use this exact key string or the result is never
 * delivered.
 */
const val SHARE_TICKETS_AFTER_BUYING_DISMISSED_REQUEST_CODE = "SHARE_TICKETS_AFTER_BUYING_DISMISSED"
