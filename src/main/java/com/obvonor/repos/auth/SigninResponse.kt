/*
 * Sign-in reply holding the user, an access token and a scraped_email that may be null.
 */
package com.obvonor.repos.auth

import com.obvonor.model.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigninResponse (
        val user : User,
        val access_token : String,
        val scraped_email: String?
)
