/*
 * Holds an optional title and subtitle; both may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCardHeading(
  val title: String?,
  val subtitle: String?
)
