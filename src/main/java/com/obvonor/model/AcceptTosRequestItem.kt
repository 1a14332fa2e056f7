/*
 * One accepted policy: a TosType written under JSON name key, plus version.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptTosRequestItem(
    @Json(name = "key") val type: TosType,
    val version: String
)
