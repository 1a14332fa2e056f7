/*
 * Response model read by a Moshi-generated adapter; all four fields are required and non-null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartRegistrationResponse(
    val accessKey: String,
    val preregistrationData: String,
    val cardRegistrationUrl: String,
    val cardRegistrationId: String,
)
