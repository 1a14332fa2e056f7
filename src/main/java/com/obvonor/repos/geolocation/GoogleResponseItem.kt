package com.obvonor.repos.geolocation

/**
 * A row of the location pickers: a Places prediction, a geocoding result or a header.
 */
sealed class GoogleResponseItem {
    abstract val description: String

    /** The place's own name: the description up to its first comma. */
    val city: String
        get() = description.substringBefore(",").trim()

    /** What the description adds after the name (province, country); empty when nothing follows. */
    val locality: String
        get() = description.substringAfter(",", "").trim()
}
