/*
 * Sign-in body carrying an email address and a password for Moshi serialization.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigninRequest (
        val email_address : String,
        val password : String
)
