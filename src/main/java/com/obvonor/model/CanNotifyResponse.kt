/*
 * Carries three booleans: whether event notification is allowed, and whether the user has
 * followers or matches.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanNotifyResponse(
    val can_notify_event: Boolean,
    val user_has_followers: Boolean,
    val user_has_matches: Boolean,
)
