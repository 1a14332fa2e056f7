/*
 * Pairs a Float progress value with a ShowCaseBadgeTint, with Moshi asked to build its JSON
 * adapter.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileProgress(
    val value: Float,
    val tint: ShowCaseBadgeTint
)
