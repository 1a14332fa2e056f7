/*
 * Privacy choices, each carrying the string form exposed through EnumValueString's value.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class EventsPrivacyOption(override val value: String) : EnumValueString {
    Everyone("everyone"),
    None("none"),
    Followers("only-followers"),
    Matches("only-matches"),
}
