/*
 * Pairs a CompactEvent with order and page-offset strings as an eventOffline Item, marked for a
 * Moshi adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventOfflineItem(
        override val descriptor: CompactEvent,
        override val order_id: String,
        override val next_page_offset: String
) : Item(ItemType.eventOffline), EventDescriptor
