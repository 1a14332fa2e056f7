/*
 * Organizer profile read from JSON; location is a free-form nullable map, while rating and status
 * use their own types.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventOrganizer (
    val id: String,
    val display_name: String,
    val avatar: String,
    val description: String,
    val rating: OrganizerRating,
    val location: Map<String, Any>?,
    val following: Boolean,
    val status: UserStatus
)
