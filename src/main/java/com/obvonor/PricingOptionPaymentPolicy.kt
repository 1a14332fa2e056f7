package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of PricingOptionPaymentPolicy; the Moshi set registers it, and the tree names no constant of it.
 */
enum class PricingOptionPaymentPolicy(override val value: String) : EnumValueString
