/*
 * Moshi-mapped card badge: the JSON key "title" fills label, while icon and tint may be null.
 */
package com.obvonor.model

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCardBadge(
    val position: Position,
    @Json(name = "title") val label: String,
    val icon: String?,
    val tint: ShowCaseBadgeTint?
)
