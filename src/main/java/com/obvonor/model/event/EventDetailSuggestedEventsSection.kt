/*
 * Pairs a section type with a SuggestedEventsSection payload; both fields are non-null.
 */
package com.obvonor.model.event

import com.obvonor.model.SuggestedEventsSection
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailSuggestedEventsSection(
    override val type: EventDetailSectionType,
    val item: SuggestedEventsSection,
) : EventDetailSection()
