/*
 * Item subtype fixed to ItemType.eventCard; only descriptor is required, and the other four
 * properties accept null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCardItem(
    override val order_id: String?,
    override val next_page_offset: String?,
    override val algorithm: String?,
    val analytics: Map<String,Any>?,
    val descriptor: EventCard
) : Item(ItemType.eventCard)
