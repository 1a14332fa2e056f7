/*
 * Pairs a label with the EventDetailSectionType it targets. In JSON, neither field may be null or
 * missing.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailAnchors(
    val label: String,
    val target: EventDetailSectionType
)
