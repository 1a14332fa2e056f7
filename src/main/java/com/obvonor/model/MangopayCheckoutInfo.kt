/*
 * Checkout summary for Moshi; total is read from transaction_value, and currency fulfils
 * HasCurrency.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayCheckoutInfo(
    @Json(name = "transaction_value") val total: Int,
    override val currency: String,
    val tickets: Int,
    val receipt: PaymentReceipt
) : HasCurrency
