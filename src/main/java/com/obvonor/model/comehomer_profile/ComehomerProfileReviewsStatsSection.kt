/*
 * A profile section holding one OrganizerRating. The JSON key "secondaryBackground" fills
 * hasSecondaryBackground, and Moshi generates its adapter.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.OrganizerRating
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileReviewsStatsSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground") override val hasSecondaryBackground: Boolean,
    val item: OrganizerRating,
): ComehomerProfileSection()
