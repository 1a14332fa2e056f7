/*
 * Picks a badge for an event and defines the common base type for feed list entries.
 */
package com.obvonor.model

import com.obvonor.R

/**
 * The first true branch wins, so an event that is both canceled and sold out shows the cancelled
 * badge; null means no badge.
 */
fun EventAttributes.tipParams() = when {
    canceled -> R.string.common_labels_badge_cancelled to R.color.primary
    soldout -> R.string.common_labels_badge_soldout to R.color.primary
    last_seat -> R.string.common_labels_badge_last_seat to R.color.primary
    running_out -> R.string.common_labels_badge_running_out to R.color.yellow
    !suggested && !activation -> when {
        comingSoon -> R.string.common_labels_badge_coming_soon to R.color.primary
        new -> R.string.common_labels_badge_new to R.color.green
        else -> null
    }
    else -> R.string.common_labels_badge_recommended to R.color.light_blue
}

/**
 * Each subclass fixes its ItemType through the constructor.
 */
sealed class Item(val type: ItemType) {
    abstract val order_id: String?
    abstract val next_page_offset: String?
    abstract val algorithm: String?
}
