/*
 * Data class of four required strings, date, from, to and reason, with a Moshi-generated adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RescheduleEventBody(
        val date: String,
        val from: String,
        val to: String,
        val reason: String
)
