/*
 * Holds one platform's maintenance flag and texts keyed by string, with a Moshi adapter generated
 * for it; Platform turns raw strings back into enum values.
 */
package com.obvonor.repos.maintenance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceMode(
    var platform: Platform,
    var enabled: Boolean,
    var texts: Map<String, String>
) {
    enum class Platform(val rawValue: String) {
        web("web"),
        ios("ios"),
        android("android");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Android" or any unknown string gives null
             * rather than an exception.
             */
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
