/*
 * Optional host flags and accounting area, mapped from snake_case JSON keys through Json
 * annotations.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreshchatData(
    @Json(name="top_host") val isTopHost: Boolean?,
    @Json(name="new_host") val isNewHost: Boolean?,
    @Json(name="accounting_area") val accountingArea: String?)
