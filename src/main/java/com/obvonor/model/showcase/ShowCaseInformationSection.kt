/*
 * Pairs a sequence number and an item type with one ShowCaseInformation entry as a showcase
 * section item.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseInformationSection(
    override var seq: Int,
    override val type: ShowCaseItemType,
    val item: ShowCaseInformation,
) : ShowCaseSectionItem()
