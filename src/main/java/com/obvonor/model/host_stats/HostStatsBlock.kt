/*
 * Groups a required list of stats under an optional title and Cta.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostStatsBlock(
    var title: String? = null,
    var cta: Cta? = null,
    var stats: List<HostStats>
)
