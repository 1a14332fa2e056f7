/*
 * Holds one showcase information entry: id and title are required, and target defaults to null.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCaseInformation(
    val id: String,
    val title: String,
    val target: String? = null,
)
