package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of PaymentStatus; the Moshi set registers it, and the tree names no constant of it.
 */
enum class PaymentStatus(override val value: String) : EnumValueString
