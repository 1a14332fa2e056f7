package com.obvonor.model

import com.obvonor.network.EnumValueString

/**
 * Constant names equal their strings, so name and value hold the same text.
 */
enum class ParticipantType(override val value: String) : EnumValueString {
    registered("registered"),
    anonymous("anonymous");
}
