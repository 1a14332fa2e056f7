package com.obvonor.repos.geolocation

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
     * Computed once at construction, with every capRegex match removed from formatted_address.
     */
    override val description: String = formatted_address.replace(capRegex,"")

}
