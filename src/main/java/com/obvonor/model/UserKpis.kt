/*
 * Holds five integer counters, each defaulting to zero when omitted.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserKpis(
    val followed: Int = 0,
    val followers: Int = 0,
    val events: Int = 0,
    val matches: Int = 0,
    val pending_reviews: Int = 0
)
