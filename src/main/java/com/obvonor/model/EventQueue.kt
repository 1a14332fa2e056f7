/*
 * Holds an event's available, total and sold counts, none of them nullable.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventQueue(
    val available: Int,
    val total: Int,
    val sold: Int
)
