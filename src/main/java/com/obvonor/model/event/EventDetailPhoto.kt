/*
 * Holds one photo entry of an event detail, read from and written to JSON through Moshi.
 */
package com.obvonor.model.event

import com.obvonor.model.BaseComehomer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPhoto(
    val title: String,
    @Json(name = "subtitle") val subTitle: String,
    val image: String,
    val author: BaseComehomer
)
