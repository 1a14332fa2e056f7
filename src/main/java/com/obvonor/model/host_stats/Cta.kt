/*
 * Holds a required title plus an optional subtitle and target, both defaulting to null.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cta(
    var title: String,
    var subtitle: String? = null,
    var target: String? = null
)
