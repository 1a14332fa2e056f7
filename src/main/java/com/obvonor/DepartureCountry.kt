package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of DepartureCountry; the Moshi set registers it, and the tree names no constant of it.
 */
enum class DepartureCountry(override val value: String) : EnumValueString
