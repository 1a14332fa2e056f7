/*
 * A gallery image with an id and URL, decoded by Moshi and Parcelable.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileGalleryItem(
    val id: String,
    val url: String
) : Parcelable
