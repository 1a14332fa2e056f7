/*
 * Describes one terms-of-service entry for Moshi; the Json names map the keys key, name, text and
 * accepted onto renamed properties, and isAccepted defaults to null.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tos(
    @Json(name = "key") val type: TosType,
    @Json(name = "name") val label: String,
    val version: String,
    val url: String,
    @Json(name = "text") val description: String?,
    @Json(name = "accepted") val isAccepted: Boolean? = null,
)
