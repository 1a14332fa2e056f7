package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonClass

/**
 * The "geometry" object of a Google geocoding result.
 */
@JsonClass(generateAdapter = true)
data class Geometry(val location: Location)

/**
 * A Google Maps coordinate pair.
 */
@JsonClass(generateAdapter = true)
data class Location(val lat: Double, val lng: Double)
