package com.obvonor.model

import com.obvonor.network.EnumValueString

/**
 * The "account_type" label that picks the PayoutData subtype.
 */
enum class PayoutAccountType(override val value: String) : EnumValueString {
    revolut("revolut"),
    iban("iban"),
    us_usd("us_usd"),
    uk_gbp("uk_gbp")
}
