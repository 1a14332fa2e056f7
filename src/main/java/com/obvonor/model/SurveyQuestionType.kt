/*
 * Lists question kinds, each carrying the lowercase string used on the wire.
 */
package com.obvonor.model

import com.obvonor.network.EnumValueString

enum class SurveyQuestionType(override val value: String) : EnumValueString {
    Single("single"),
    Multiple("multiple")
}
