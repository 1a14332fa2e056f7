package com.obvonor.model

/**
 * Each subclass fixes its type. The paging fields may be null.
 */
sealed class Item(val type: ItemType) {
    abstract val order_id: String?
    abstract val next_page_offset: String?
    abstract val algorithm: String?
}
