/*
 * Holds an event's price: initial amount, optional current amount, a variable flag and its
 * currency.
 */
package com.obvonor.model.event

import com.obvonor.model.HasCurrency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPricing(
    val initial: Int,
    val current: Int?,
    @Json(name = "variable") val isVariable: Boolean,
    override val currency: String
) : HasCurrency
