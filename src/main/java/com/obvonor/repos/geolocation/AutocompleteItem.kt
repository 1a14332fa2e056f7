/*
 * Autocomplete suggestion with a place_id; description overrides the GoogleResponseItem property.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteItem(override val description: String,
                            val place_id: String): GoogleResponseItem()
