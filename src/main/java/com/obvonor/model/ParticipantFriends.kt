/*
 * Mutable friend count with avatar strings, given a JSON adapter by @JsonClass.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantFriends(
    var count: Int,
    var avatars: List<String>
)
