/*
 * Holds a titled events section for JSON; key target maps to targetParameters, null when absent;
 * items defaults to empty.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedEventsSection(
    val title: String,
    val description: String,
    @Json(name = "target",
    ) val targetParameters: Map<String, Any>? = null,
    val items: List<EventCardItem> = emptyList(),
)
