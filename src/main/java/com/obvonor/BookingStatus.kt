package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of BookingStatus; the Moshi set registers it, and the tree names no constant of it.
 */
enum class BookingStatus(override val value: String) : EnumValueString
