/*
 * Holds the inclusion entries, which are read from and written to the JSON key "items".
 */
package com.obvonor.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailInclusionsItem(
    @Json(name = "items")
    val entries: List<EventDetailInclusionsEntry>
)
