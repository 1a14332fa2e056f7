/*
 * Badge shown in a showcase: its text and its color tint.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseBadge(
    val title: String,
    val tint: ShowCaseBadgeTint
)
