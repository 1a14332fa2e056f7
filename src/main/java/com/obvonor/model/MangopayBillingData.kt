/*
 * Billing name and address, all nullable; in JSON the names use the keys firstname and lastname.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayBillingData(
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "lastname") val lastName: String?,
    val address: MangopayBillingDataAddress?,
)
