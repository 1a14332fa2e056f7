/*
 * Carries one transaction id as a JSON-serializable request payload.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaitConfirmationRequest(
    val transactionId: String
)
