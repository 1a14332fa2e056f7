/*
 * Answer kinds, each exposing its lowercase string through EnumValueString's value.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class ReviewAnswerType(override val value: String) : EnumValueString {
    Rating("rating"),
    Boolean("boolean")
}
