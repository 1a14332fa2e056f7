package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class TosType(override val value: String) : EnumValueString {

  Guest("tos-guest"),

  Partner("tos-partner"),

  Host("tos-host"),

  Privacy("privacy"),
  ;

  /**
   * Returns the wire string, e.g. Guest gives "tos-guest", not the constant name.
   */
  override fun getValue(): String = value
}
