/*
 * Holds one transaction's fees, revenue, currency and id; only is_first_purchase may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastTransaction (
    val obvonor_fee: Float,
    val currency: String,
    val id: String,
    val payment_fee : Float,
    val revenue : Float,
    val is_first_purchase: Boolean?
)
