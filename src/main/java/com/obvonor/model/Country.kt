package com.obvonor.model

import java.util.Locale

/**
 * A country picked for billing or payout data: id is its ISO 3166 alpha-2 code, the value the
 * server stores, and label its name in the device language.
 */
data class Country(val id: String, val label: String)

private fun countryOf(code: String) =
    Country(code, Locale("", code).getDisplayCountry(Locale.getDefault()))

/**
 * Every ISO country, ordered by label.
 */
fun getAllCountries(): List<Country> =
    Locale.getISOCountries().map { countryOf(it) }.sortedBy { it.label }

/**
 * The country with this ISO code (in any case), or null for a missing or unknown code.
 */
fun String?.countryByCode(): Country? {
    val code = this?.trim()?.uppercase() ?: return null
    return if (code in Locale.getISOCountries()) countryOf(code) else null
}
