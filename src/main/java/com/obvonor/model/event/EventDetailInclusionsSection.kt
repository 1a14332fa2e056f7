/*
 * A section pairing a section type with an inclusions item, as a subtype of EventDetailSection.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailInclusionsSection(
    override val type: EventDetailSectionType,
    val item: EventDetailInclusionsItem
) : EventDetailSection()
