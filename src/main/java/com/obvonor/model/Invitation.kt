/*
 * Invitation record with four required fields; the JSON key for expirationDate is expiration_date.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class Invitation(
        val id: String,
        val buyer: BaseComehomer,
        val experience: Experience,
        @Json(name = "expiration_date") val expirationDate: Date
)
