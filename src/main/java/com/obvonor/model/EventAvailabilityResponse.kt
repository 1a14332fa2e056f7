/*
 * Holds whether male and female tickets are available, read from JSON keys "male" and "female".
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventAvailabilityResponse(
  @Json(name = "male") val areMaleTicketsAvailable: Boolean,
  @Json(name = "female") val areFemaleTicketsAvailable: Boolean
)
