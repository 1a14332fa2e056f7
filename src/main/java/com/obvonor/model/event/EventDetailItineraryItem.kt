/*
 * Groups itinerary entries under a title; the JSON array key "items" fills itinerary.
 */
package com.obvonor.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailItineraryItem(
    val title: String,
    @Json(name = "items")
    val itinerary: List<EventDetailItineraryEntry>,
)
