/*
 * Section holding a type and one description item, serialized by Moshi.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailDescriptionSection(
    override val type: EventDetailSectionType,
    val item: EventDetailDescriptionItem
) : EventDetailSection()
