/*
 * Data model for a progress block: required title and subtitle, plus an optional Cta, stats block
 * and bonus list.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostProgressBlock(
    var title: String,
    var subtitle: String,
    var cta: Cta? = null,
    var statsBlock: HostStatsBlock? = null,
    var bonus: List<HostBonus>? = null
)
