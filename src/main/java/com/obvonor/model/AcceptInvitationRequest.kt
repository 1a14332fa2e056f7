/*
 * Request body carrying an optional email address and changed display name under snake_case JSON
 * keys.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptInvitationRequest(
    @Json(name = "email_address") val emailAddress: String?,
    @Json(name = "changed_display_name") val changedDisplayName: String?
)
