/*
 * Pairs a section type with exactly one interested-users item, read and written as JSON by Moshi.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailInterestedUsersSection(
    override val type: EventDetailSectionType,
    val item: EventDetailInterestedUsersItem,
) : EventDetailSection()
