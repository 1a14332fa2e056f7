/*
 * Holds a title and a description, both required non-null strings.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileDescriptionItem(
  val title: String,
  val description: String,
)
