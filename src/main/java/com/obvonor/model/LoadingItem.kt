/*
 * Singleton loading-type item with no algorithm and fixed "blank" order and page-offset strings.
 */
package com.obvonor.model

object LoadingItem : Item(ItemType.loading) {
    override val algorithm: String? = null
    override val order_id: String = "blank"
    override val next_page_offset: String = "blank"
}
