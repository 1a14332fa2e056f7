/*
 * Pairs a pricing message label with its type, which may be null.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailPricingMessagesEntry(
    val type: EventDetailPricingMessageType?,
    val label: String
)
