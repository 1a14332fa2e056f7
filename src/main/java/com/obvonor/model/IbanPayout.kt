/*
 * Payout data for a bank transfer by IBAN and BIC, extending PayoutData; JSON key zip_code maps to
 * postalCode, and iban and bic are required.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IbanPayout(
        override var payout_method_id: String? = null,
        override val account_type: PayoutAccountType,
        override val name: String?,
        override val surname: String?,
        override val country: String?,
        override var address: String?,
        override @Json(name = "zip_code") val postalCode: String?,
        override val city: String?,
        val iban: String,
        val bic: String
) : PayoutData()
