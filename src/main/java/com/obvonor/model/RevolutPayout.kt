package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// here just for backward compatibility
@Deprecated("here just for backward compatibility")
@JsonClass(generateAdapter = true)
data class RevolutPayout(
        override var payout_method_id: String? = null,
        override val account_type: PayoutAccountType,
        val phone_number: String,
        override var address: String = "",
        @Json(name = "zip_code")
        override val postalCode: String = "",
        override val city: String = "",
        override var country: String = "",
        override val name: String = "",
        override val surname: String = ""
) : PayoutData()
