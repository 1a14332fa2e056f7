/*
 * Pairs a section type with one required EventDetailSeatsItem payload.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailSeatsSection(
    override val type: EventDetailSectionType,
    val item: EventDetailSeatsItem
) : EventDetailSection()
