/*
 * Holds a refund hint and its text, both required strings.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRefund(
    val hint: String,
    val text: String
)
