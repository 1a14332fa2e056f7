/*
 * Enumerates line kinds, each exposing through EnumValueString a value string equal to its name.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString
enum class Line(override val value: String) : EnumValueString {
  online("online"),
  offline("offline"),
  around("around"),
  indoor("indoor"),
  outdoor("outdoor"),
  trip("trip"),
  at_home("at_home")
}
