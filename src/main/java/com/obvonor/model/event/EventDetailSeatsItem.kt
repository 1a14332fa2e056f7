/*
 * Holds the list of EventDetailSeatsBlock entries, kept in JSON order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailSeatsItem(
    val blocks: List<EventDetailSeatsBlock>,
)
