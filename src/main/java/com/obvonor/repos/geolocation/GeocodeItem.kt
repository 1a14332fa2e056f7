/*
 * Holds one geocoding result with its address, types, id, geometry and address components. It
 * derives a cleaned description, and a UserLocation whose country and city come from address
 * components and whose coordinates come from geometry.
 */
package com.obvonor.repos.geolocation

import com.obvonor.model.Coordinates
import com.obvonor.model.UserLocation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodeItem(
    val formatted_address: String,
    val types: List<String>,
    val place_id: String,
    val geometry: Geometry,
    val address_components: List<AddressComponent>
) : GoogleResponseItem() {
    /**
     * This is computed once, when the item is constructed, by removing every match of capRegex
     * from formatted_address.
     */
    override val description: String = formatted_address.replace(capRegex,"")

    /**
     * Country and city come from the "country" and "locality" address components, coordinates from
     * the geometry.
     */
    val userLocation: UserLocation
        get() = UserLocation(
            country = address_components.firstOrNull { "country" in it.types }?.long_name,
            city = address_components.firstOrNull { "locality" in it.types }?.long_name,
            coordinates = Coordinates(geometry.location.lat, geometry.location.lng)
        )

}
