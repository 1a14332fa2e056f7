/*
 * Event details within a checkout, parsed by Moshi; only zone may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayCheckoutInfoEvent(
    val id: String,
    val dates: MangopayCheckoutInfoEventDates,
    val title: String,
    val zone: String?,
    val line: Line
)
