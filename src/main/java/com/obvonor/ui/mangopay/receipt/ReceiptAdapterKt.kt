@file:JvmName("ReceiptAdapterKt")

package com.obvonor.ui.mangopay.receipt

/**
 * Returned by getItemViewType. The two values must stay distinct.
 */
internal const val VIEW_TYPE_VALUE = 0

internal const val VIEW_TYPE_SEPARATOR = 1
