/*
 * One inclusion line with a required label and a nullable icon, usable with Moshi and Parcel.
 */
package com.obvonor.model.event

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventDetailInclusionsEntry(
    val label: String,
    val icon: String?
): Parcelable
