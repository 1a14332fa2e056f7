/*
 * Holds an optional redirect URL and transaction id from a payment response.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayResponse(
    val secureModeRedirectURL: String?,
    val transactionId: String?
)
