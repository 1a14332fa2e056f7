/*
 * Holds one linked talk: its id, title, date, time and image as strings, plus a ShowCaseBadge.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailLinkedTalk(
    val id: String,
    val title: String,
    val date: String,
    val time: String,
    val image: String,
    val info: ShowCaseBadge
)
