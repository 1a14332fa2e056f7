/*
 * A section holding only its type, with a Moshi-generated adapter.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailUnknownSection(
  override val type: EventDetailSectionType
) : EventDetailSection()
