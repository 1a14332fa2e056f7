/*
 * Names each kind of host statistic along with its raw string.
 */
package com.obvonor.model.host_stats

enum class HostStatsType(val rawValue: String) {
    rating("rating"),
    progress("progress"),
    stepProgress("stepProgress"),
    targetProgress("targetProgress"),
    strike("strike"),
}
