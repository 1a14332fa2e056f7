/*
 * Response shape pairing a status string with a list of GeocodeItem results.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReverseGeocodeResponse(
    val status: String,
    val results: List<GeocodeItem>,
)
