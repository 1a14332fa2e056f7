/*
 * Carries an event's boolean state flags, read from JSON by a Moshi-generated adapter; flags with
 * defaults fall back to false when their key is absent.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys without defaults must be present, or the generated adapter throws; following and canceled
 * are var, so they can change after parsing.
 */
@JsonClass(generateAdapter = true)
data class EventAttributes(
        val activation: Boolean,
        val bought: Boolean,
        var following: Boolean,
        val new: Boolean,
        val running_out: Boolean,
        val soldout: Boolean,
        var canceled: Boolean = false,
        val last_seat: Boolean,
        val suggested: Boolean,
        @Json(name = "available_only_for_matches") val onlyAvailableToMatches: Boolean = false,
        val confirmed: Boolean = false,
        @Json(name = "on_demand") val canBeRequested: Boolean = false,
        @Json(name = "coming_soon") val comingSoon: Boolean = false
)
