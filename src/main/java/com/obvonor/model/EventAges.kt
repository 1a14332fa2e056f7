/*
 * Turns an age range into a localised label. Three known min/max pairs get fixed texts, and every
 * other pair gets a years label followed by a bracketed flexible or strict note.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass
import com.obvonor.MyApplication
import com.obvonor.R

fun EventAges.format(): String {
    // A null range falls into the else branch and reads as strict. The note is looked up even when
    // a fixed text is returned.
    val rangeString =  when(range) {
        ModelRange.flexible -> R.string.range_type_flexible
        else -> R.string.range_type_strict
    }.let {
        MyApplication.getString(it)
    }.let { "($it)" }

    return (min to max).let {
        when(it) {
            18 to 80 -> {
                MyApplication.getString(
                    R.string.range_all,
                )
            }
            45 to 80 -> {
                R.string.range_over_45.let {
                    MyApplication.getString(
                        it,
                    )
                }
            }
            55 to 80 -> {
                R.string.range_over.let {
                    MyApplication.getString(
                        it,
                    )
                }
            }
            else -> {
                // For example, min 25, max 40 and range flexible give the years label for 25 and
                // 40, then a space and the flexible text in brackets.
                R.string.home_window_labels_age_years.let {
                    MyApplication.getString(
                        it, min, max
                    )
                } + " $rangeString"
            }
        }
    }
}

@JsonClass(generateAdapter = true)
data class EventAges(
    var min: Int,
    var max: Int,
    var range: ModelRange? = null
)
