@file:JvmName("GeolocationApiKt")

package com.obvonor.repos.geolocation

import kotlin.text.Regex

/**
 * Matches a leading run of digits and spaces, e.g. "12 34 " in "12 34 Main St".
 */
internal val capRegex: Regex = Regex("^[0-9 ]+")
