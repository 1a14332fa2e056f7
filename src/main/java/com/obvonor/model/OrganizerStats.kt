/*
 * Parcelable pair of a count and a label, with a JSON adapter from @JsonClass.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrganizerStats(
    val count: Int,
    val label: String,
) : Parcelable
