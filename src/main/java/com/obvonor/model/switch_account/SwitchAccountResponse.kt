/*
 * Parsed response carrying a single, mutable access token string.
 */
package com.obvonor.model.switch_account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SwitchAccountResponse(
        var access_token: String
)
