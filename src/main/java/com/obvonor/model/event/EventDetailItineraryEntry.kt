/*
 * Holds one itinerary stop with its text, cover and image list, and can be passed as an Android
 * Parcelable; the JSON key "subtitle" fills subTitle.
 */
package com.obvonor.model.event

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EventDetailItineraryEntry(
    val title: String,
    @Json(name = "subtitle")
    val subTitle: String,
    val description: String,
    val cover: String,
    val images: List<String>,
) :
    Parcelable
