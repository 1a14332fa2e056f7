/*
 * Two interested-people categories, each carrying the string exposed through value.
 */
package com.obvonor.model.event

import com.obvonor.network.EnumValueString

enum class EventDetailInterestedPeopleType(override val value: String): EnumValueString {
    Prospects("prospect"),
    MyNetwork("myNetwork")
}
