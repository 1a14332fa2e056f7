/*
 * A title pairing text with a color string, which Moshi can read from JSON and Android can parcel.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationTitle(
    val text: String,
    val color: String
) : Parcelable
