/*
 * Special-event showcase payload in which only header_title may be null; Moshi generates its JSON
 * adapter.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialEvent(
        val title: String,
        var header_title: String?,
        val subtitle: String,
        val backgroundTint: ShowCaseBadgeTint,
        val item: ShowCaseItemBase
)
