/*
 * A saved card used as a payment method, with every field required; expiration_date maps to
 * expiration, and the payment method type defaults to Card.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayCard(
    val id: String,
    val alias: String,
    @Json(name = "expiration_date") val expiration: String,
    val validity: MangopayCardValidity,
    override val paymentMethodType: MangopayPaymentMethodType = MangopayPaymentMethodType.Card,

) : MangopayPaymentMethod
