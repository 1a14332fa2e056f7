/*
 * Gives whole days between two dates, truncated toward zero, positive when the receiver is later.
 */
package com.obvonor.widgets.extensions.objects

import java.util.Date

private const val DAY = 24L * 60L * 60L * 1000L

fun Date.differenceDays(date2: Date): Int {
    val diff = this.time - date2.time
    return (diff / DAY).toInt()
}
