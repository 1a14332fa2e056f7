/*
 * Pairs a User with an Event; both are non-null with no defaults, so both are required.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoJoinResponse(
    val user: User,
    val event: Event
)
