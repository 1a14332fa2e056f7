/*
 * One crew suggestion block: a heading title and the list of crews, which arrive under the JSON
 * key "items".
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.CrewResponseBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileCrewSuggestionItem(
    val title: String,
    @Json(name = "items")
    val crews: List<CrewResponseBase>
)
