/*
 * Holds one ShowCaseEventSuggestionsGroup as a showcase section entry, tagged with seq and type.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

/**
 * After parsing, seq can be reassigned but type cannot.
 */
@JsonClass(generateAdapter = true)
data class ShowCaseSuggestionGroupSection(
    override var seq: Int,
    override val type: ShowCaseItemType,
    val item: ShowCaseEventSuggestionsGroup,
) : ShowCaseSectionItem()
