/*
 * Holds an experience with its participants, who default to an empty list.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeopleMet(
    val experience: Experience,
    val participants: List<BaseComehomer> = listOf()
)
