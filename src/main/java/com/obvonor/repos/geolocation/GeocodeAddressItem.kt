/*
 * Models one geocoding result: a place id, its address components and an optional formatted
 * address, plus display fields computed lazily on first access. Each derived field scans
 * address_components for the first component whose types contain a given tag and takes its
 * short_name, giving an empty string when nothing matches.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodeAddressItem(
    val place_id: String,
    val address_components: List<AddressComponent>,
    val formatted_address: String?
) {

    // Falls back to "route street_number" when no formatted address is present
    @delegate:Transient
    val title: String by lazy {
        formatted_address
            ?: run {
                val street = address_components.firstOrNull { it.types.contains("route") }?.short_name ?: ""
                // With route "Main St" and street_number "12", this gives "Main St 12". With
                // neither present, it gives a single space.
                street + " " + (address_components.firstOrNull { it.types.contains("street_number") }?.short_name ?: "")
            }
    }

    @delegate:Transient
    val subtitle: String by lazy {
        country
    }

    @delegate:Transient
    val country: String by lazy {
        address_components.firstOrNull { it.types.contains("country") }?.short_name ?: ""
    }

    @delegate:Transient
    val region: String by lazy {
        address_components.firstOrNull { it.types.contains("administrative_area_level_2") }?.short_name ?: ""
    }

    @delegate:Transient
    val city: String by lazy {
        address_components.firstOrNull { it.types.contains("locality") }?.short_name ?: ""
    }

    @delegate:Transient
    val postalCode: String by lazy {
        address_components.firstOrNull { it.types.contains("postal_code") }?.short_name ?: ""
    }
}
