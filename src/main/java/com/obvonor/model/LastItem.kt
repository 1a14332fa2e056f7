/*
 * A single shared marker entry of type last that closes a feed list, with placeholder paging
 * values.
 */
package com.obvonor.model

object LastItem : Item(ItemType.last){
    override val order_id: String? = "blank"
    override val next_page_offset: String? = "blank"
    override val algorithm: String? = null
}
