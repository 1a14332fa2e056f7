/*
 * Declares a divider section of a profile, whose secondaryBackground JSON field defaults to false
 * when the object omits it.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileDividerSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground")
    override val hasSecondaryBackground: Boolean = false,
) : ComehomerProfileSection()
