package com.obvonor.ui.home.profile.peoplemet

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.stubserver.Participant
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The people I met at past events, and following one of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleMetJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun peopleMetListsAnnaAndFollowsHer() {
        // Luca also went on Sara's walk, before the brunch (its review skipped too): a second page, one past event a page.
        val walk = start.server.store.event("walk00000000000000000000")
        walk.start = Instant.now().minus(20, ChronoUnit.DAYS); walk.end = walk.start.plus(3, ChronoUnit.HOURS)
        walk.participants += Participant("luca00000000000000000000", "tx-luca")
        start.server.store.skippedReviews += walk.id to "luca00000000000000000000"
        val home = start.homeAsLuca()
        val fragment = start.open<PeopleMetFragment>(home, HomeNavGraphDirections.toPeopleMetFragment())
        val anna = start.waitFor {
            fragment.adapter.peopleMetItems.flatMap { it.participants }.firstOrNull { it.id == "anna00000000000000000000" }
        }
        // The first page fits the screen, so the list asks for the next one by itself.
        start.waitFor { fragment.adapter.peopleMetItems.takeIf { it.size == 2 } }
        assertEquals(listOf("brunch000000000000000000", walk.id), fragment.adapter.peopleMetItems.map { it.experience.id })
        fragment.adapter.follow(anna)
        start.waitFor { start.server.store.users["luca00000000000000000000"]!!.followed["anna00000000000000000000"] }
        assertTrue(fragment.adapter.itemCount > 0)
    }
}
