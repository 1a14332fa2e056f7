/*
 * Holds the five fields that ApplyBodyJsonAdapter serializes; only place_id and location may be
 * null.
 */
package com.obvonor.repos

import com.obvonor.model.UserLocation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyBody(
    val business_lines: List<String>,
    val place_id: String?,
    val location: UserLocation?,
    val interests: List<String>,
    val need_informations: Boolean
)
