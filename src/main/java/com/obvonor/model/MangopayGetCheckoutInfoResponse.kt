/*
 * Decoded checkout data. The event and checkout are required, the last payment method may be null,
 * and the available payment methods fall back to an empty list when absent.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayGetCheckoutInfoResponse(
    val event: MangopayCheckoutInfoEvent,
    @param:Json(name = "checkout") val checkoutInfo: MangopayCheckoutInfo,
    @param:Json(name = "last_payment_method") val lastUsedPaymentMethod: MangopayPaymentMethodType?,
    @param:Json(name = "available_payment_methods") val availablePaymentMethods: List<MangopayPaymentMethodType> = emptyList(),
)
