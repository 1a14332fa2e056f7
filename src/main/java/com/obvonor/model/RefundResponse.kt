/*
 * Refund response: a user, optional transaction id, amount and currency, plus the required message
 * from WithMessage.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundResponse(
    val user: User,
    @Json(name = "transaction_id") val transactionId: String?,
    @Json(name = "amount_refunded") val amountRefunded: Float?,
    val currency: String?,
    override val message: String
) : WithMessage
