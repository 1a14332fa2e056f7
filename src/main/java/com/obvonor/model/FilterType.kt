/*
 * Enumerates filter kinds, each bound to a hyphenated string that it exposes as value through
 * EnumValueString.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class FilterType(override val value: String) : EnumValueString {
    listSingle("list-single"),
    listMulti("list-multi"),
    date("date"),
    quickAction("quick-action"),
    proximity("proximity"),
    crew("crew"),
    host("host"),
    location("location")
}
