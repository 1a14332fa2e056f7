/*
 * Holds an id and a name, both required strings, read by Moshi.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewSubCategory(val id: String, val name: String)
