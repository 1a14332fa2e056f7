/*
 * Pairs a section type with a single travel header item, with a Moshi-generated adapter.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailTravelHeaderSection(override val type: EventDetailSectionType,
    val item: EventDetailTravelHeaderItem) : EventDetailSection()
