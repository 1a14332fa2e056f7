/*
 * Checks that TimedLruCache returns an entry while its age is within maxTime, and null once the
 * age has passed it.
 */
package com.obvonor.repos

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimedLruCacheTest {

    @Test
    fun entryIsServedUntilItsAgePassesMaxTime() {
        val fresh = TimedLruCache<String, Int>(maxTime = 60_000)
        fresh.put("a", 1)
        assertEquals(1, fresh.get("a"))

        // A negative maxTime makes every entry too old at once, even one read in the same
        // millisecond it was put.
        val expired = TimedLruCache<String, Int>(maxTime = -1)
        expired.put("a", 1)
        assertNull(expired.get("a"))
    }
}
