/*
 * Holds a category's id, label, ga_label and optional list of line strings.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: Int,
    val label: String,
    val ga_label: String,
    val line: List<String>?
)
