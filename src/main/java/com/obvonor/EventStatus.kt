package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of EventStatus; the Moshi set registers it, and the tree names no constant of it.
 */
enum class EventStatus(override val value: String) : EnumValueString
