/*
 * Pairs a suggestions group with a mutable seq and a type as a section item.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseUserSuggestionsGroupSection(
    override var seq: Int,
    override val type: ShowCaseItemType,
    val item: ShowCaseUserSuggestionsGroup
) : ShowCaseSectionItem()
