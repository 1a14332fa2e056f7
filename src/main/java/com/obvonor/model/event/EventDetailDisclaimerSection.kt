/*
 * Defines an event detail section that carries its type and a single disclaimer item, for Moshi
 * serialization.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailDisclaimerSection(
    override val type: EventDetailSectionType,
    val item: EventDetailDisclaimerItem
) : EventDetailSection()
