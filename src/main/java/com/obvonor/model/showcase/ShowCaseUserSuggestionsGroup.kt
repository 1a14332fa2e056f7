/*
 * Holds a titled, subtitled group of user suggestion items for JSON mapping.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseUserSuggestionsGroup(
    val title: String,
    val subtitle: String,
    val items: List<UserSuggestionItem>
)
