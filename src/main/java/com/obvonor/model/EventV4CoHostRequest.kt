/*
 * Mutable co-host request carrying a payment type, an expiry date and an inviter id.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class EventV4CoHostRequest(
        var payment_type: PaymentType,
        var expiring_date: Date,
        var inviter_id: String
)
