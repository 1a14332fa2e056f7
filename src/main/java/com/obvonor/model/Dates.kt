/*
 * Holds a start Date and an optional timezone string that defaults to null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class Dates(
    val start: Date,
    val timezone: String? = null
)
