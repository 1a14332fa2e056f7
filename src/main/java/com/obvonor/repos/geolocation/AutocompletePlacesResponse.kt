/*
 * Places autocomplete reply holding a status string and its AutocompleteItem predictions.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompletePlacesResponse(val status: String,
                                      val predictions: List<AutocompleteItem>);
