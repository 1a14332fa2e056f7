/*
 * Event card model that Moshi reads from JSON. The keys "id", "organizers", "participant_friends"
 * and "like_enabled" fill properties with different names. Only followers and following are var,
 * so they can be changed on a parsed instance.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCard(
    @Json(name = "id") val eventId: String,
    val line: Tag,
    val title: String,
    val subtitle: String?,
    val caption: String?,
    val heading: EventCardHeading?,
    val cover: EventCardCover,
    @Json(name = "organizers") val hosts: EventCardUsers,
    val rating: Float?,
    val crew: CrewResponseBase?,
    @Json(name = "participant_friends") val participantFriends: EventCardUsers?,
    var followers: Int,
    var following: Boolean,
    @Json(name = "like_enabled") val canFollow: Boolean,
    val badges: List<EventCardBadge>?
)
