/*
 * Request body holding a phone number and the code sent to it.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerifyPhoneRequest(
    val phone_number: String,
    val code: String,
)
