/*
 * A detail-page section that carries one pricing options item, tagged with its section type.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPricingOptionsSection(
    override val type: EventDetailSectionType,
    val item: EventDetailPricingOptionsItem,
) : EventDetailSection()
