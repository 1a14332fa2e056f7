package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactEvent(
    val id: String,
    val title: String,
    val organizer: CompactOrganizer,
    val dates: Dates,
    val ages: AgeRange,
    val covers: List<String>,
    val categories: List<Int>,
    val location: OrganizerLocation? = null,
    val languages: List<String> = listOf(),
    val status: Int,
    val cover_version: Int,
    val followers: Int,
    val attributes: EventAttributes
) {
    init {
        // This runs on every construction, copy() included, and overwrites canceled on the
        // passed attributes object: status 1 sets it and any other value clears it.
        attributes.canceled = status == 1
    }
}
