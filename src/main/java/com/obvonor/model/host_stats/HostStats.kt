/*
 * A single statistic with a title, type and value, plus an optional target, minimum target and
 * message.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostStats(
    var title: String,
    var type: HostStatsType,
    var value: Float,
    var target: Float? = null,
    var minimumTarget: Float? = null,
    var message: String? = null
)
