/*
 * Holds the travel header's display data; every field is non-null except startingAt, which may be
 * absent.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailTravelHeaderItem(
    val title: String,
    val duration: String,
    val cover: String,
    val badges: List<ShowCaseBadge>,
    val startingAt: String?
)
