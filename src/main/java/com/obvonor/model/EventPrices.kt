/*
 * Holds an event's two bid prices; only earlybid may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventPrices(
    val earlybid: Float?,
    val latebid:  Float
)
