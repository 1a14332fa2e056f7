package com.obvonor.repos.geolocation

/**
 * A row of the location pickers: a Places prediction, a geocoding result or a header.
 */
sealed class GoogleResponseItem {
    abstract val description: String
}
