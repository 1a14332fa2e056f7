/*
 * Header data for a profile; the person record maps from the JSON key "user", and the progress
 * value may be null or absent.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.BaseComehomer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileBaseInfo(
    @Json(name = "user")
    val profile: BaseComehomer,
    val profileProgress: ComehomerProfileProgress?,
    val photos: List<ComehomerProfilePhoto>
)
