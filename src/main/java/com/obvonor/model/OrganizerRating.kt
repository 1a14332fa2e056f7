/*
 * Parcelable rating summary read from JSON, where a null or absent "average" key is exposed
 * through average as zero.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrganizerRating(
    @Json(name = "average") val _average: Float?,
    val distribution: Map<Int, Int>,
    val stats: List<OrganizerStats>
) : Parcelable {
    val average: Float get() = _average ?: 0f
}
