/*
 * Pairs a referred user with a status string; the annotation asks Moshi to generate its adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReferrals(
    val user: ReferredUser,
    val status: String
)
