package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This has the same shape as the location section, but item holds a met-at item.
 */
@JsonClass(generateAdapter = true)
data class ComehomerProfileMetAtSection(
    override val type: ComehomerProfileSectionType,
    @Json(name = "secondaryBackground")
    override val hasSecondaryBackground: Boolean,
    val item: ComehomerProfileMetAtItem
) : ComehomerProfileSection()
