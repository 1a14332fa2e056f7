/*
 * Response to a join call, holding a transaction token and a checkout URL; either one may be
 * absent.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinResponse(
    @Json(name = "transactionToken") val mangopayTransactionToken: String?,

    @Json(name = "checkoutURL") val stripeCheckoutURL: String?
)
