/*
 * Holds an Int counter alongside a list of Participant preview entries.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventParticipants(
    val counter: Int,
    val preview: List<Participant>,
)
