/*
 * Holds total, reserved, available and sold ticket counts plus optional queues, read from JSON by
 * Moshi.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTickets(
    val total: Int,
    val reserved: Int,
    val available: Int,
    val sold: Int,
    val queues: Queues?,
)
