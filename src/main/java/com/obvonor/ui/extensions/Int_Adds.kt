/*
 * Turns numbers into display values: an Int into the drawable named after it, and a Double into a
 * short string with a thousands suffix.
 */
package com.obvonor.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.obvonor.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

fun Int.emoji(context: Context): Drawable {

    val resourceId: Int = context.resources
        .getIdentifier("img_$this", "drawable", context.packageName)

    // A zero id means no drawable is named img_ followed by the number, so a fixed fallback
    // drawable is used.
    return if (resourceId != 0) ContextCompat.getDrawable(context, resourceId)!!
    else ContextCompat.getDrawable(context, R.drawable.img_128276)!!
}

fun Double.prettyFormat(): String {
    if (this == 0.0) return "0"

    val sign = if (this < 0) "-" else ""

    val positiveScore = abs(this)
    // Counts groups of three digits; 15300 gives log10 of about 4.18, which divided by 3 and
    // floored is 1. Values below 1 clamp to 0.
    val exp = floor(log10(positiveScore) / 3).roundToInt().coerceAtLeast(0)

    // Truncates to one decimal rather than rounding: 15300 scales to 153, which is floored and
    // divided back to 15.3, so the result is "15.3k".
    val main = positiveScore / 10.0.pow(exp * 3) * 10
    val mainFloored = floor(main) / 10

    val roundedToOneScale =
        BigDecimal(mainFloored).setScale(1, RoundingMode.HALF_UP).toString()

    val cleared0 = roundedToOneScale.removeSuffix("0")
        .removeSuffix("0")
        .removeSuffix(".")

    val units = listOf("", "k", "M", "B", "T")
    // Values of 10^15 or more exceed the suffix list and print as infty.
    return if (exp < units.size) sign + cleared0 + units[exp] else sign + "infty"
}
