/*
 * Display styles a filter can use, each carrying its string value.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class ViewType(override val value: String) : EnumValueString {
    Icons("line"), Chips("chips"),Checkbox("checkbox"),None("None")
}
