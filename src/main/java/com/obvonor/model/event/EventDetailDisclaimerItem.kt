/*
 * Disclaimer data with required title, text and icon strings and an optional tint.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailDisclaimerItem(
    val title: String,
    val text: String,
    val icon: String,
    val tint: ShowCaseBadgeTint?
)
