/*
 * Carries a list of Experience events and an optional title, and can be both parcelled and decoded
 * from JSON.
 */
package com.obvonor.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PendingReviewsResponse(
    val events: List<Experience>,
    val title: String? = null
): Parcelable
