// Stand-in for the D8-desugared j$.util.DesugarDate: java.util.Date to java.time.Instant.
package `j$`.util

import java.time.Instant
import java.util.Date

object DesugarDate {
    @JvmStatic
    fun toInstant(date: Date): Instant = date.toInstant()
}
