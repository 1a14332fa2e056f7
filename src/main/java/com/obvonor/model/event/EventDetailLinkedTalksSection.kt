/*
 * Pairs a section type with one linked-talks item, as a subtype of EventDetailSection.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailLinkedTalksSection(
    override val type: EventDetailSectionType,
    val item: EventDetailLinkedTalksItem,
) : EventDetailSection()
