/*
 * An in-person event location. It counts as available only when an address string is present,
 * whatever the coordinates or other optional fields hold.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfflineEventLocation(
    override val timezone: String,
    val zone: String,
    val coordinates: Coordinates,
    val address: String?,
    override val details: String?,
    val additional_details: String?,
    val intercom: String?
) : EventLocation {

    override val isAvailable: Boolean
        get() = address != null

}
