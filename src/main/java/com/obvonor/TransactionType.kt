package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of TransactionType; the Moshi set registers it, and the tree names no constant of it.
 */
enum class TransactionType(override val value: String) : EnumValueString
