/*
 * Request body carrying a device identifier with its latitude and longitude.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class V2PositionsBody(
  var device: String,
  val latitude: Double,
  val longitude: Double
)
