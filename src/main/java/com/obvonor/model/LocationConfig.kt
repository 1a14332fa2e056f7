/*
 * Immutable location settings made of a title, an optional subtitle and latitude/longitude, with a
 * Moshi-generated JSON adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationConfig(
        val title: String,
        val subtitle: String?,
        val latitude: Double,
        val longitude: Double
)
