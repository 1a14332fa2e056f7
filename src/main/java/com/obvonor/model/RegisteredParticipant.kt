/*
 * Holds one registered participant as a Participant subtype. When they are not given,
 * presenceStatus defaults to Unknown and cancelledNotRefunded copies the invitation's
 * cancelled_not_refunded flag.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisteredParticipant(
  override val type: ParticipantType,
  var user: BaseComehomer,
  var invitation: ParticipantsTicket,
  @Json(name = "showed_up")
  @Deprecated("use CheckListState")
  var showedUp: Boolean?,
  @Json(name = "showed_state")
  override val presenceStatus: ParticipantPresenceStatus = ParticipantPresenceStatus.Unknown,
  @Json(name = "cancelled_not_refunded")
  override val cancelledNotRefunded: Boolean = invitation.cancelled_not_refunded
) : Participant()
