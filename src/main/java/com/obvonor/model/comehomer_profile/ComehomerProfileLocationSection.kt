/*
 * Holds one profile section whose content is a location item; the hasSecondaryBackground flag maps
 * to the JSON key secondaryBackground.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileLocationSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground")
    override val hasSecondaryBackground: Boolean,
    val item: ComehomerProfileLocationItem
) : ComehomerProfileSection()
