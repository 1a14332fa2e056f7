/*
 * Pairs a required reason string with an optional event_id, both stored as JSON fields.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportUserRequest(
    val reason: String,
    val event_id: String?
)
