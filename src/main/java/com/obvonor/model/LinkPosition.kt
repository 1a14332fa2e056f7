/*
 * Holds a titled coordinate with a radius string, and exposes it as a UserPosition that is built
 * fresh on each access.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkPosition
    (
    val title: String,
    val subtitle: String,
    val radius: String,
    val latitude: Double,
    val longitude: Double
) {

    val userLocation: UserPosition
        get() = UserPosition(
            title, subtitle,
            Location(latitude, longitude)
        )
}
