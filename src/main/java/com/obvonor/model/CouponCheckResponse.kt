/*
 * Immutable coupon check result holding a currency code and a float amount.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponCheckResponse(
    override val currency: String,
    val amount: Float
): HasCurrency
