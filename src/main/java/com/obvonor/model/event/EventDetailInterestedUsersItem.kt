/*
 * An interested-users entry with a required title, a subtitle read from "subtitle", an icon, and a
 * people type.
 */
package com.obvonor.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailInterestedUsersItem(
    val title: String,
    @Json(name = "subtitle")
    val subTitle: String,
    val icon: String,
    val type: EventDetailInterestedPeopleType
)
