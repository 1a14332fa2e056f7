/*
 * Pairs start and end Dates into one value that Android can parcel and Moshi can convert to and
 * from JSON.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExperienceDates(
    val start: Date,
    val end: Date
) : Parcelable
