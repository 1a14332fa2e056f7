/*
 * Event price amounts; the optional starting ticket price is read from tickets_starting_from.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCosts(
    val tickets: Float,
    val service: Float,
    @Json(name = "tickets_starting_from")
    val ticketsStartingFrom: Float?
)
