/*
 * Holds an invitation's id, inviter and cancelled-but-not-refunded flag, mapped to snake_case JSON
 * keys; every field is mutable.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousParticipantInvitation(
    var id: String,
    @Json(name = "invited_by")
    var invitedBy: String,
    @Json(name = "cancelled_not_refunded")
    var cancelledNotRefunded: Boolean
)
