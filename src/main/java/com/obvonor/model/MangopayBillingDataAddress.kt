/*
 * Billing address made of four nullable strings; postalCode maps to the JSON key postal_code, and
 * the others keep their names.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayBillingDataAddress(
    @Json(name = "line1") val line1: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "postal_code") val postalCode: String?,
    @Json(name = "country") val country: String?,
)
