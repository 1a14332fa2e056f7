package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

/**
 * Section holding a [ShowCaseSpecialEventsGroup].
 */
@JsonClass(generateAdapter = true)
data class ShowCaseSpecialEventsGroupSection (

    override var seq: Int,
    override val type: ShowCaseItemType,
    val item: ShowCaseSpecialEventsGroup): ShowCaseSectionItem()
