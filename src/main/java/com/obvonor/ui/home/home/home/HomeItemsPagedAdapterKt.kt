@file:JvmName("HomeItemsPagedAdapterKt")

package com.obvonor.ui.home.home.home

private const val TAG = "ItemsListAdapter"

/**
 * View type ids. 0 is kept for unrecognised items, which get an empty row.
 */
internal const val PRESS_RELEASE = 3
internal const val TIP = 4

internal const val EVENT_CARD = 6
