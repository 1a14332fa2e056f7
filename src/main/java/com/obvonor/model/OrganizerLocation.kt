/*
 * Immutable JSON-mapped value pairing two required strings, zone and city.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizerLocation(
    val zone: String,
    val city: String,
)
