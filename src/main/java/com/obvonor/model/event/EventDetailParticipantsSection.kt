/*
 * Pairs a section type with one participants item as a Moshi-serializable section.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailParticipantsSection(
    override val type: EventDetailSectionType,
    val item: EventDetailParticipantsItem,
) : EventDetailSection()
