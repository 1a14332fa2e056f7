/*
 * Immutable value holding one required end timestamp as a java.util.Date.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventDetailCountdownItem(
    val end: Date
)
