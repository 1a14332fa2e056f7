/*
 * Holds an organizers section's title, subtitle and organizer list, plus crew details that may be
 * null, mapped from snake_case JSON keys.
 */
package com.obvonor.model.event

import com.obvonor.model.EventOrganizer
import com.obvonor.model.EventV4CrewDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailOrganizersItem(
    val title: String,
    @Json(name = "subtitle") val subTitle: String,
    val organizers: List<EventOrganizer>,
    @Json(name = "crew_details") val crew: EventV4CrewDetails?,
)
