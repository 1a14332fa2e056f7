/*
 * Holds one user suggestion; Moshi maps it to JSON through UserSuggestionItemJsonAdapter, and
 * rating and people may be null.
 */
package com.obvonor.model.showcase

import com.obvonor.model.BaseComehomer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSuggestionItem(
        val nextEventsCount: Int,
        val description: String,
        var rating: Float?,
        val target: String,
        var people: Int?,
        var comehomer: BaseComehomer,
        val backgroundTint: ShowCaseBadgeTint
)
