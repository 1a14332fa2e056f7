/*
 * A profile section that shows crew suggestions. Its background flag maps from the JSON key
 * "secondaryBackground", and it holds one suggestion item.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileCrewSuggestionSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground")
    override val hasSecondaryBackground: Boolean,
    val item: ComehomerProfileCrewSuggestionItem
) : ComehomerProfileSection()
