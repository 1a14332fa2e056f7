/*
 * Holds a tags section: JSON key "secondaryBackground" fills hasSecondaryBackground, and item
 * carries the titled tag list via ComehomerProfileTagsItem.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileTagsSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground") override val hasSecondaryBackground: Boolean,
    val item: ComehomerProfileTagsItem
) : ComehomerProfileSection()
