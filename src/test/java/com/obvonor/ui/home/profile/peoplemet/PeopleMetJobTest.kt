package com.obvonor.ui.home.profile.peoplemet

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E4: the people I met at past events, and following one of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleMetJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun peopleMetListsAnnaAndFollowsHer() {
        val home = start.homeAsLuca()
        val fragment = start.open<PeopleMetFragment>(home, HomeNavGraphDirections.toPeopleMetFragment())
        val anna = start.waitFor {
            fragment.adapter.peopleMetItems.flatMap { it.participants }.firstOrNull { it.id == "anna00000000000000000000" }
        }
        fragment.adapter.follow(anna)
        start.waitFor { start.server.store.users["luca00000000000000000000"]!!.followed["anna00000000000000000000"] }
        assertTrue(fragment.adapter.itemCount > 0)
    }
}
