/*
 * Holds a guest's display name, gender and optional avatar, with display_name as the JSON key for
 * the name.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestComehomer(
    @Json(name = "display_name") var displayName: String,
    var gender: Gender,
    var avatar: String? = null,
)
