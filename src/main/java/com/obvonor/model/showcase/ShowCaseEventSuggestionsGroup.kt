/*
 * Titled and subtitled group of showcase items, where items is null unless given.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseEventSuggestionsGroup(
    val title: String,
    val subtitle: String,
    val items: List<ShowCaseItemBase>? = null
)
