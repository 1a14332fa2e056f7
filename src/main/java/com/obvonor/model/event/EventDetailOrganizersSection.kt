/*
 * Pairs a section type with its organizers item as one serializable section.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailOrganizersSection(
  override val type: EventDetailSectionType,
  val item: EventDetailOrganizersItem,
) : EventDetailSection()
