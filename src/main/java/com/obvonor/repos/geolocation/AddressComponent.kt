/*
 * Data class for one address part: a long and short name plus type tags.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressComponent(val long_name: String,
                            val short_name: String,
                            val types: List<String>)
