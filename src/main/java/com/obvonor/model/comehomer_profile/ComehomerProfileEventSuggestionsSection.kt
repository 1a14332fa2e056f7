/*
 * Declares the profile section that carries suggested events; unlike the divider,
 * secondaryBackground has no default, so the JSON must supply it along with type and item.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.SuggestedEventsSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileEventSuggestionsSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground")
    override val hasSecondaryBackground: Boolean,
    val item: SuggestedEventsSection,
) : ComehomerProfileSection()
