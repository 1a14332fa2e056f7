/*
 * Holds one SuggestedEventsSection as a showcase section entry, alongside the inherited seq and
 * type fields.
 */
package com.obvonor.model.showcase

import com.obvonor.model.SuggestedEventsSection
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class at build time.
 */
@JsonClass(generateAdapter = true)
data class ShowCaseSuggestedEventsSection(
    override var seq: Int,
    override val type: ShowCaseItemType,
    val item: SuggestedEventsSection,
) : ShowCaseSectionItem()
