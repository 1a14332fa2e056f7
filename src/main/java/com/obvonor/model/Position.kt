/*
 * Lists the allowed positions, each giving its lowercase wire string through value.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class Position(override val value: String) : EnumValueString {

    Left("left"),

    Right("right"),

    Unknown("unknown");

}
