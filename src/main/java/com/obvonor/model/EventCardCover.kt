/*
 * Cover of an event card: url is required, and both titles are optional.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCardCover(
    val title: String?,
    val subtitle: String?,
    val url: String
)
