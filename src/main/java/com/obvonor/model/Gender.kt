/*
 * Maps gender strings to enum constants and to the string resource for the confirm action.
 */
package com.obvonor.model

import com.obvonor.R
import com.obvonor.network.EnumValueString

enum class Gender(override val value: String) : EnumValueString {
  Male("male"),
  Female("female");
  companion object {
    /**
     * Returns null for null input or for any string that is not an exact, case-sensitive match.
     */
    operator fun invoke(stringValue: String?) = values().firstOrNull { it.value == stringValue }
  }
}

fun Gender.actionName(): Int {
  return when (this) {
    Gender.Male -> R.string.confirm_man_action_text
    else -> R.string.confirm_female_action_text
  }
}
