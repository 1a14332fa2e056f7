/*
 * Event detail section pairing a section type with a single countdown item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailCountdownSection(
    override val type: EventDetailSectionType,
    val item: EventDetailCountdownItem
) : EventDetailSection()
