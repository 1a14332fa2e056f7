/*
 * A tip entry in an Item list, with its descriptor and nullable order and paging fields; algorithm
 * defaults to null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tip(
    val descriptor: TipDescriptor,
    override val order_id: String?,
    override val next_page_offset: String?,
    override val algorithm: String? = null,
) : Item(type = ItemType.tip)
