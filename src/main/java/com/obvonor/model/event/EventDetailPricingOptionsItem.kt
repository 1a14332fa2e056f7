/*
 * Holds one pricing option: an optional badge, a title, a price read from the "total" key and
 * messages read from the "options" key.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPricingOptionsItem(
    val badge: ShowCaseBadge?,
    val title: String,
    @Json(name = "total")
    val price: EventDetailPricing,
    @Json(name = "options")
    val messages: List<EventDetailPricingMessagesEntry>,
)
