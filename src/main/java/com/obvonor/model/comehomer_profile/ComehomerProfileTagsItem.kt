/*
 * Holds a titled tag group; JSON key "items" fills tags, parsed by
 * ComehomerProfileTagsItemJsonAdapter.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.Tag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileTagsItem(
    val title: String,
    @Json(name = "items") val tags: List<Tag>
)
