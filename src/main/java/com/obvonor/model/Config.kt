package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * Represents server configuration variables.
 *
 * @property location may be null.
 */
@JsonClass(generateAdapter = true)
data class Config(
  val categories: List<Category>,
  val filters: List<Filter>,
  val preselected_values: List<PreselectedValue>,
  val location: LocationConfig?,
  val policies: List<Tos>
)
