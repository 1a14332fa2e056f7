/*
 * Showcase list entry that only marks a divider, holding its sequence number and item type.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseDividerSection(
    override var seq: Int,
    override val type: ShowCaseItemType
) : ShowCaseSectionItem()
