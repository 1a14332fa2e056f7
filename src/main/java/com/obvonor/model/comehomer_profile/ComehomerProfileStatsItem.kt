/*
 * Wraps a list of stats read from the JSON key "items".
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileStatsItem(
    @Json(name = "items") val stats: List<ComehomerProfileStat>,
)
