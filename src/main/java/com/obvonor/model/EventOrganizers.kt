/*
 * Pairs a numeric rating with a list of CompactOrganizer hosts.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventOrganizers(
    var rating: Double,
    var hosts: List<CompactOrganizer>,
)
