/*
 * Event departure: text identity, title, date and duration fields, an optional badge and required
 * pricing.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailDeparture(
    val id: String,
    val title: String,
    val date: String,
    val duration: String,
    val badge: ShowCaseBadge?,
    val pricing: EventDetailPricing
)
