/*
 * An EventDetailSection subtype holding its section type and one promo item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPromoSection(
    override val type: EventDetailSectionType,
    val item: EventDetailPromoItem,
) : EventDetailSection()
