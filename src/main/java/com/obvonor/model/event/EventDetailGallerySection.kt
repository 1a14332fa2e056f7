/*
 * Defines an event detail section that holds its type and one gallery item, for Moshi
 * serialization.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailGallerySection(
    override val type: EventDetailSectionType,
    val item: EventDetailGalleryItem
) : EventDetailSection()
