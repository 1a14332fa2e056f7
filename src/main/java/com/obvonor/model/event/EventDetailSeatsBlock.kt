/*
 * Label and value text of one seats block, with an optional badge tint.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailSeatsBlock(
    val label: String,
    val value: String,
    val tint: ShowCaseBadgeTint?,
)
