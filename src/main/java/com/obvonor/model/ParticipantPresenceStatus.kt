package com.obvonor.model

import com.obvonor.network.EnumValueString

/**
 * value is the mapped string, not the constant name: NotShowedUp gives "notShowed".
 */
enum class ParticipantPresenceStatus(override val value: String) : EnumValueString {
    ShowedUp("showed"),
    NotShowedUp("notShowed"),
    Unknown("undefined");
}
