package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * Class representing a payment receipt
 */

@JsonClass(generateAdapter = true)
data class PaymentReceipt(
    val currency: String,
    val items: List<PaymentReceiptItem>
)
