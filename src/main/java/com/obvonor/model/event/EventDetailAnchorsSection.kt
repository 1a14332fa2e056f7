/*
 * A section that carries its own type and one anchors item; Moshi parsing requires both.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailAnchorsSection(
    override val type: EventDetailSectionType,
    val item: EventDetailAnchorsItem
) : EventDetailSection()
