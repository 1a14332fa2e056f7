package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the user's tickets (GET /v2/users/me/tickets).
 */
@JsonClass(generateAdapter = true)
data class EventTicket(
    val cancelled_not_refunded: Boolean,
    val event: EventTicketEvent,
    val buyer: BaseComehomer?,
    @Json(name = "invitation_tickets") val invitationTickets: List<InvitationTicket>?,
)
