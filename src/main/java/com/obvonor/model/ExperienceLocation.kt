/*
 * Parcelable, Moshi-convertible location with a required timezone string; zone is null whenever it
 * is not given.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExperienceLocation(
        val timezone: String,
        val zone: String? = null
) : Parcelable
