package com.obvonor.repos.geolocation

/**
 * A row of the location pickers: a Places prediction, a geocoding result or a header.
 */
sealed class GoogleResponseItem {
    abstract val description: String

    /** The place's own name: the description up to its first comma. */
    val city: String get() = description.substringBefore(",").trim()

    /** Where the place lies: the rest of the description after its name. */
    val locality: CharSequence get() = description.substringAfter(",", "").trim()

    /** The place id of a prediction or a geocoding result; a header has none. */
    val placeId: String?
        get() = when (this) {
            is AutocompleteItem -> place_id
            is GeocodeItem -> place_id
            else -> null
        }
}
