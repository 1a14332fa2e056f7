/*
 * Wraps one non-null cardId string that is read and written as JSON.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    val cardId: String
)
