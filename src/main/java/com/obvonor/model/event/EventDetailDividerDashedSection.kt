/*
 * Defines an event detail section that carries nothing but its type, for Moshi serialization.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailDividerDashedSection(
    override val type: EventDetailSectionType
) : EventDetailSection()
