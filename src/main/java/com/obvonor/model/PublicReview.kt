/*
 * Both properties have defaults, so an empty JSON object yields rating 0 and a null description.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PublicReview(
    var rating: Float = 0f,
    var description: String? = null
) : Parcelable
