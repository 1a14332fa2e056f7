/*
 * Sealed interface for locations, exposing optional details, an availability flag and a timezone
 * string.
 */
package com.obvonor.model

sealed interface EventLocation {
    val details: String?
    val isAvailable: Boolean
    val timezone: String
}
