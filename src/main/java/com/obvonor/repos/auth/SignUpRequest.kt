/*
 * Sign-up body holding an email, a password and accepted policy items, serialized through Moshi.
 */
package com.obvonor.repos.auth

import com.obvonor.model.AcceptTosRequestItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest (
        val email_address : String,
        val password : String,
        val policies : List<AcceptTosRequestItem>
)
