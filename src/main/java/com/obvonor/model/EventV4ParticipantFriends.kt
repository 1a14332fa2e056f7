/*
 * A friend count plus a preview list of BaseComehomer, read from JSON.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventV4ParticipantFriends(
    var counter: Int,
    var preview: List<BaseComehomer>,

    )
