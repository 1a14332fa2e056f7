/*
 * Carries the user, an optional transaction id read from the JSON key transaction_id, and the
 * message that WithMessage requires.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelResponse(
        val user: User, @Json(name = "transaction_id") val transactionId: String?,
        override val message: String
) : WithMessage
