package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of ReviewType; the Moshi set registers it, and the tree names no constant of it.
 */
enum class ReviewType(override val value: String) : EnumValueString
