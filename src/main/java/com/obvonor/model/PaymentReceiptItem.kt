/*
 * Models one receipt line: its type, label text and optional integer value.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentReceiptItem(
    val type: PaymentReceiptItemType,
    val text: String,
    val value: Int?
)
