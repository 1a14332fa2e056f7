/*
 * Lists the suggestion privacy choices, each carrying its API string value.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class UserSuggestionPrivacyOption(override val value: String) : EnumValueString {
  Everyone("everyone"),
  Contacts("only-contacts"),
  PeopleMet("only-people-met")
}
