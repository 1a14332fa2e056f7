/*
 * Moshi-serializable ticket record; cancelled_not_refunded defaults to false, while tickets must
 * be present.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantsTicket(
    val cancelled_not_refunded: Boolean = false,
    val tickets: Int,
    @Json(name = "invited_by") val invitedBy: String?,
)
