/*
 * Titled participants list with optional subtitle; JSON keys subtitle and items map to subTitle
 * and participants.
 */
package com.obvonor.model.event

import com.obvonor.model.Participant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailParticipantsItem(
    val title: String,
    @Json(name = "subtitle") val subTitle: String?,
    @Json(name = "items") val participants: List<Participant>,
)
