/*
 * Holds a set of optional values for Moshi's generated adapter. Every field defaults to null, and
 * four fields are read and written under snake_case JSON names given by @Json.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferencesPatch(
  val policies: Policies? = null,
  val notification_list: List<String>? = null,
  val suggestion: UserSuggestionPrivacyOption? = null,
  @Json(name = "events_privacy") val eventsPrivacy: EventsPrivacyOption? = null,
  @Json(name = "event_subjects") val eventSubjects: List<String>? = null,
  @Json(name = "event_sizes") val eventSizes: List<String>? = null,
  @Json(name = "event_lines") val eventLines: List<String>? = null
)
