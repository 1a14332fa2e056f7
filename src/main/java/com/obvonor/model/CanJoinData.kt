/*
 * Describes joining terms: currency, costs, a changeable discount and credits, with coupons and
 * survey questions defaulting to empty lists.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanJoinData(
    override val currency: String,
    val costs: EventCosts,
    var discount: Float,
    val credits: Credits,
    val coupons: List<Coupon> = emptyList(),
    @Json(name = "questions") val surveyQuestions: List<Any> = emptyList(),
) : HasCurrency
