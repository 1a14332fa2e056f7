/*
 * Immutable JSON-mapped value holding three required strings: name, logo and guide.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineEventProvider(
    val name: String,
    val logo: String,
    val guide: String,
)
