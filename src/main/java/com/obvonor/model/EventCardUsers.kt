/*
 * A required label and required avatar strings, serialized through EventCardUsersJsonAdapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCardUsers(
    val label: String,
    val avatars: List<String>
)
