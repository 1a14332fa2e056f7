/*
 * Card validity states, each carrying its upper-case string as value for EnumValueString.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class MangopayCardValidity(override val value: String) : EnumValueString {
    Valid("VALID"),
    Invalid("INVALID"),
    Unknown("UNKNOWN");
}
