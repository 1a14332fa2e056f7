/*
 * Holds two required strings that are read and written as one JSON object.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
    val cardRegistrationId: String,
    val registrationData: String
)
