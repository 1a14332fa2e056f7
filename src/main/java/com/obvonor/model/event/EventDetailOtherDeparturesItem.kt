/*
 * Holds a titled group of departures with an icon; the departures list is read from and written to
 * the items key.
 */
package com.obvonor.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailOtherDeparturesItem(
    val title: String,
    @Json(name = "subtitle") val subTitle: String,
    val icon: String,
    @Json(name = "items") val departures: List<EventDetailDeparture>,
)
