/*
 * Declares the US dollar payout shape, which gets a generated Moshi adapter. It adds account and
 * routing numbers to the PayoutData fields and carries postalCode under the JSON key zip_code.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsUsdPayout(
    override var payout_method_id: String? = null,
    override val account_type: PayoutAccountType,
    override val name: String?,
    override val surname: String?,
    override val country: String?,
    override var address: String?,
    @Json(name = "zip_code") override val postalCode: String?,
    override val city: String?,
    val account_number: String,
    val routing_number: String
) : PayoutData()
