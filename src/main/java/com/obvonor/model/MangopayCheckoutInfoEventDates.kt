/*
 * Holds an event's start and end dates plus a timezone string.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MangopayCheckoutInfoEventDates(
    val start: Date,
    val end: Date,
    val timezone: String
)
