/*
 * Declares a data class holding two required float values, bonus and paid, with a Moshi JSON
 * adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCredits(
    val bonus: Float,
    val paid: Float
)
