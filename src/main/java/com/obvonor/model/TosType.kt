package com.obvonor.model

import com.obvonor.network.EnumValueString

/**
 * value is the wire string, e.g. Guest gives "tos-guest", not the constant name.
 */
enum class TosType(override val value: String) : EnumValueString {

  Guest("tos-guest"),

  Partner("tos-partner"),

  Host("tos-host"),

  Privacy("privacy"),
  ;
}
