/*
 * A JSON model of billing name and address details, where fiscal_code may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =true)
data class BillingData(
    val name: String,
    val surname: String,
    val address: String,
    val postal_code: String,
    val city: String,
    val province: String,
    val country: String,
    val fiscal_code: String?
)
