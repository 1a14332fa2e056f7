/*
 * Holds a participant identified by a guest and an invitation, with presence status read from the
 * showed_state key and defaulting to Unknown.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousParticipant(
    override val type: ParticipantType,
    val guest: GuestComehomer,
    val invitation: AnonymousParticipantInvitation,
    @Json(name = "showed_state")
    override val presenceStatus: ParticipantPresenceStatus = ParticipantPresenceStatus.Unknown
) : Participant() {
    /**
     * Derived from the invitation on each read, not stored on this object.
     */
    override val cancelledNotRefunded: Boolean
        get() = invitation.cancelledNotRefunded
}
