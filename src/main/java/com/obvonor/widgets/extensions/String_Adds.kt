/*
 * Formats time spans as localized text built from plural resources. One path turns day, hour,
 * minute and second counts into a phrase that lists each nonzero part and joins the last two with
 * the localized "and"; the countdown formatter inserts that phrase into a message template. A
 * separate path walks a millisecond difference from the largest unit down and keeps only the first
 * few units it finds.
 */
package com.obvonor.widgets.extensions

import android.content.Context
import com.obvonor.R
import java.util.Date
import java.util.concurrent.TimeUnit

fun String.Companion.formatCountdown(
    context: Context,
    days: Int,
    hours: Int,
    minutes: Int,
    seconds: Int,
    source: String
): String {
    // The template takes two string arguments in order: the source text, then the joined time
    // phrase.
    val timeRemaining = context.getString(R.string.common_labels_code_resend_forbidden_seconds)
    val times = formatRemainingTime(context, days, hours, minutes, seconds)
    return String.format(timeRemaining, source, times)
}

/**
 * The value is split as a count of seconds: 90061 gives 1 day, 1 hour, 1 minute and 1 second.
 */
fun String.Companion.formatRemainingTime(context: Context, remainingMillis: Long): String {
    val secs = remainingMillis % 60
    val mins = remainingMillis % 3600 / 60
    val hours = remainingMillis % 86400 / 3600
    val days = remainingMillis / 86400
    return formatRemainingTime(
        context = context,
        days = days.toInt(),
        hours = hours.toInt(),
        minutes = mins.toInt(),
        seconds = secs.toInt()
    )
}

fun String.Companion.formatRemainingTime(
    context: Context,
    days: Int,
    hours: Int,
    minutes: Int,
    seconds: Int
): String {
    val hourString = "$hours " + context.resources.getQuantityString(R.plurals.hours, hours, hours)

    val dayString = "$days ${context.resources.getQuantityString(R.plurals.days, days, days)}"
    val minutesString =
        "$minutes ${context.resources.getQuantityString(R.plurals.minutes, minutes, minutes)}"
    val secondsString =
        "$seconds ${context.resources.getQuantityString(R.plurals.seconds, seconds, seconds)}"

    /* Join values */
    val valuesMap = mapOf(
        dayString to days,
        hourString to hours,
        minutesString to minutes,
        secondsString to seconds
    )
    // Only nonzero parts appear in the phrase, so all four at zero give an empty string.
    val listNoZeros = valuesMap.filterValues { it != 0 }
    // The map keeps insertion order, so the parts run from days down to seconds.
    val times = listNoZeros.keys.asSequence().toList().joinToString(", ")

    val andString = context.getString(R.string.common_labels_and)

    // Replace the last ", " separator with " and "
    return times.reversed().replaceFirst(" ,", " $andString ".reversed()).reversed()
}

/**
 * Without a start date the difference is measured from the current time, so a past target gives a
 * negative value and an empty result.
 */
fun String.Companion.formatTimeDifferenceGreatestUnit(
    context: Context,
    target: Date,
    start: Date? = null,
    numberOfUnits: Int = 1
): String = formatTimeDifferenceGreatestUnit(
    context, target.time - (start ?: Date()).time, numberOfUnits
)

fun String.Companion.formatTimeDifferenceGreatestUnit(
    context: Context,
    diff: Long,
    numberOfUnits: Int = 1
): String {
    var difference = diff

    var num = numberOfUnits
    val ret = mutableListOf<String>()
    // Each round takes the largest unit that is at least one and removes it from the remainder.
    // For 90,061,000 ms and two units, the result is "1 day, 1 hour". A remainder below one
    // second, or a negative one, ends the loop.
    while (difference >= 1000 && num > 0) {
        val item = if (TimeUnit.MILLISECONDS.toDays(difference) > 0) {
            val value = TimeUnit.MILLISECONDS.toDays(difference)
            difference -= TimeUnit.DAYS.toMillis(value)
            "$value ${context.resources.getQuantityString(R.plurals.days, value.toInt())}"
        } else if (TimeUnit.MILLISECONDS.toHours(difference) > 0) {
            val value = TimeUnit.MILLISECONDS.toHours(difference)
            difference -= TimeUnit.HOURS.toMillis(value)
            "$value ${context.resources.getQuantityString(R.plurals.hours, value.toInt())}"
        } else if (TimeUnit.MILLISECONDS.toMinutes(difference) > 0) {
            val value = TimeUnit.MILLISECONDS.toMinutes(difference)
            difference -= TimeUnit.MINUTES.toMillis(value)
            "$value ${context.resources.getQuantityString(R.plurals.minutes, value.toInt())}"
        } else {
            val value = TimeUnit.MILLISECONDS.toSeconds(difference)
            difference -= TimeUnit.SECONDS.toMillis(value)
            "$value ${context.resources.getQuantityString(R.plurals.seconds, value.toInt())}"
        }
        ret += item
        num--
    }
    return ret.joinToString(", ")
}
