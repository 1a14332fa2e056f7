/*
 * Holds a titled group of showcase items with an optional, mutable subtitle.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseExploreGroup(
    val title: String,
    var subtitle: String?,
    val items: List<ShowCaseItemBase>
)
