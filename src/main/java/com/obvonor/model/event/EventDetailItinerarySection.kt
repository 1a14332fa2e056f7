/*
 * A page section that pairs a section type with a single itinerary item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailItinerarySection(
    override val type: EventDetailSectionType,
    val item: EventDetailItineraryItem
) : EventDetailSection()
