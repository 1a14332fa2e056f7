/*
 * Autocomplete reply holding a status string and its GeocodeAddressItem predictions.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteAddressResponse(val status: String,
                                       val predictions: List<GeocodeAddressItem>)
