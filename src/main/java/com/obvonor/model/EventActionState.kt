/*
 * Lists the actions an event can offer, and each constant carries the string it exposes through
 * EnumValueString.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class EventActionState(override val value: String) : EnumValueString {
    Manage("manage"),
    Duplicate("duplicate"),
    Follow("follow"),
    Share("share"),
    Join("join"),
    Navigate("navigate"),
    Buy("buy"),
    CountDown("countDown"),
    Request("request"),
    CoHostRequest("co_host_request"),
    Unknown("unknown")
}
