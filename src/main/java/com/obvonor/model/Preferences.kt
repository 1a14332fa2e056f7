/*
 * Holds a user's preference settings read from JSON, where several fields use snake_case keys and
 * most fields fall back to defaults when absent.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only policies lacks a default value, so every constructor call must pass it explicitly.
 */
@JsonClass(generateAdapter = true)
data class Preferences(
    val policies: Policies?,
    val verification: Verification? = null,
    val notification_list: List<NotificationItem>? = emptyList(),
    val suggestion: UserSuggestionPrivacyOption? = null,
    @Json(name = "events_privacy") val eventsPrivacy: EventsPrivacyOption = EventsPrivacyOption.None,
    @Json(name = "need_survey") val hasPendingSurvey: Boolean? = false,
    @Json(name = "event_subjects") val eventSubjects: List<String>? = emptyList(),
    @Json(name = "event_sizes") val eventSizes: List<String>? = emptyList(),
    @Json(name = "event_lines") val eventLines: List<String>? = emptyList(),
)
