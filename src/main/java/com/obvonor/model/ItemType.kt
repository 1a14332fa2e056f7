/*
 * Lists the feed entry kinds, each carrying its string value through EnumValueString.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class ItemType(override val value: String) : EnumValueString {
    eventCard("event-card"),
    pressRelease("press-release"),
    tip("tip"),
    loading("loading"),
    last("last");
}
