/*
 * Holds promo text and an optional badge tint, mapped from JSON through Moshi.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPromoItem(
    val text: String,
    val tint: ShowCaseBadgeTint?,
)
