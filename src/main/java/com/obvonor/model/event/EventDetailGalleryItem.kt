/*
 * Defines a titled group of event photos that Moshi deserializes from JSON.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailGalleryItem(
    val title: String,
    val images: List<EventDetailPhoto>
)
