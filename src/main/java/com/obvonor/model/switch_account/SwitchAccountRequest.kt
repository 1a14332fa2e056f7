/*
 * Request body with a phone number and code, serialized by Moshi.
 */
package com.obvonor.model.switch_account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchAccountRequest(
        val phone_number: String,
        val code: String
)
