/*
 * Holds a linked-talks block's title, subtitle and talk list, read from the JSON keys title,
 * subtitle and items.
 */
package com.obvonor.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailLinkedTalksItem(
    val title: String,
    @Json(name = "subtitle") val subTitle: String,
    @Json(name = "items") val talks: List<EventDetailLinkedTalk>,
)
