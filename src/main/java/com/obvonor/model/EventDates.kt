/*
 * Key dates of an event; latebid and the ticket selling start, read from tickets_start, may be
 * null.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventDates (
        val start: Date,
        val end: Date,
        val location: Date,
        val latebid: Date?,
        val tickets: Date,
        @Json(name = "tickets_start")
        val ticketsSellingStart: Date?
)
