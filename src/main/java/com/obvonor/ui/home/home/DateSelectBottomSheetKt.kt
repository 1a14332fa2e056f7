@file:JvmName("DateSelectBottomSheetKt")

package com.obvonor.ui.home.home

import java.time.DayOfWeek
import java.time.temporal.WeekFields

import java.util.Locale

private const val TAG = "DateSelectBottomSheet"

/**
 * Get the days of a week from [Locale.getDefault].
 *
 * [WeekFields.getFirstDayOfWeek] 'tells' us what day of the week is first in [Locale.getDefault]
 * but the days all start on [DayOfWeek.MONDAY], so to translate the days to a sequence
 * from the above:
 * - if the start day ([DayOfWeek]) is [DayOfWeek.MONDAY] we return the week as is
 * - if not, we split the array to be sequenced from [DayOfWeek] to end and then 0 to [DayOfWeek] - 1
 * - concatenate the [Array] ([sliceArray]) to return the sequenced week from above
 */
internal fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val defaultFDOW = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    // DayOfWeek.values() runs MONDAY to SUNDAY, with ordinals 0 to 6.
    var weeks = DayOfWeek.values()
    // Rotates so the locale's first day leads: a Sunday-first locale has ordinal 6, giving SUNDAY
    // followed by MONDAY to SATURDAY.
    if (defaultFDOW != DayOfWeek.MONDAY) {
        weeks = weeks.sliceArray(defaultFDOW.ordinal..weeks.indices.last) +
                weeks.sliceArray(0 until defaultFDOW.ordinal)
    }
    return weeks
}
