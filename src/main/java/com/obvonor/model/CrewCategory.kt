/*
 * Groups CrewSubCategory entries under an id and a name; no field is nullable.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewCategory (
    val id: String,
    val name: String,
    val categories: List<CrewSubCategory>
)
