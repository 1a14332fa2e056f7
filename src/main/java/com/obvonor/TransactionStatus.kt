package com.obvonor

import com.obvonor.network.EnumValueString

/**
 * Wire values of TransactionStatus; the Moshi set registers it, and the tree names no constant of it.
 */
enum class TransactionStatus(override val value: String) : EnumValueString
