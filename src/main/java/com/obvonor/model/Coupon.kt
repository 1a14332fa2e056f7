package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A coupon offered at checkout; discount is in minor units of currency.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Coupon(
    val code: String,
    val discount: Float,
    override val currency: String,
) : Parcelable, HasCurrency
