/*
 * Holds a list of anchors that is read from and written to the JSON key items.
 */
package com.obvonor.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailAnchorsItem(
    @Json(name = "items")
    val anchors: List<EventDetailAnchors>
)
