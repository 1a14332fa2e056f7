/*
 * A single shared quickAction Item whose order_id and next_page_offset always return "blank".
 */
package com.obvonor.model

object QuickActionItem : Item(type = ItemType.quickAction) {

    override val order_id: String
        get() = "blank"
    override val next_page_offset: String
        get() = "blank"
}
