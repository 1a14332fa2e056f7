/*
 * Carries crew fields for JSON. descriptions is required and title is nullable with no default,
 * while every other field defaults to null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestBodyCrewUpdate(
    var title: String?,
    val descriptions: CrewDescriptions,
    var cover: String? = null,
    var age_min: Int? = null,
    var age_max: Int? = null,
    var interests: List<String>? = null,
    var place_id: String? = null,
)
