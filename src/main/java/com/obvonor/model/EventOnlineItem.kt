/*
 * Holds an online event entry (a CompactEvent descriptor, order_id and next_page_offset) tagged
 * ItemType.eventOnline.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventOnlineItem(override val descriptor: CompactEvent, override val order_id: String, override val next_page_offset: String): Item(ItemType.eventOnline), EventDescriptor
