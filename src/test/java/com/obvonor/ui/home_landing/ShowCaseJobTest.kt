package com.obvonor.ui.home_landing

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.home.filters.ProximityFragment
import com.obvonor.ui.home.home.filters.pickPlace
import com.obvonor.ui.home.nearest
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The showcase is HomeActivity's home tab, filled from ItemApi.getLanding; a card follows or unfollows its event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowCaseJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun showcaseLoadsAndUnfollowsAnEvent() {
        val home = start.openHome()
        assertEquals(R.id.showcaseFragment, home.navController.currentDestination?.id)
        val showcase = home.shown as ShowCaseFragment
        // The suggested section of /v3/home shows Luca's followed aperitivo near Milano: Luca scrolls
        // down to the section, then along its cards.
        val list = showcase.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val title = start.waitFor {
            showcase.requireView().withText("Aperitivo sul Naviglio") ?: null.also {
                list.findViewById<RecyclerView>(R.id.list)?.scrollBy(200, 0) ?: list.scrollBy(0, 200)
            }
        }
        title.nearest(R.id.followButton)!!.performClick()
        start.waitFor { ("luca00000000000000000000" !in start.server.store.event("aperitivo000000000000000").followers).takeIf { it } }
        assertFalse("luca00000000000000000000" in start.server.store.event("aperitivo000000000000000").followers)
    }

    /** A host's card in the Hosts section opens the host's profile (its link names the host's 24-character id). */
    @Test
    fun hostCardOpensTheHostsProfile() {
        val home = start.openHome()
        val showcase = home.shown as ShowCaseFragment
        val list = showcase.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val card = start.waitFor { showcase.requireView().withText("Aperitivi and long dinners in Milano.") ?: null.also { list.scrollBy(0, 300) } }
        generateSequence<View>(card) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.comehomerProfileFragment } }
        assertEquals("giulia000000000000000000", home.navController.currentBackStackEntry?.arguments?.getString("comehomerId"))
    }

    @Test
    fun aTravelNearTheChosenPlaceShowsAndOpens() {
        val home = start.openHome()
        // Luca sets his place to Bari, where a travel starts, from the line under the search bar.
        home.findViewById<View>(R.id.search_events).performClick()
        val proximity = start.waitFor { home.shown as? ProximityFragment }
        start.pickPlace(proximity, "Bari")
        proximity.requireView().findViewById<View>(R.id.apply).performClick()
        // The showcase reloads for Bari with its travels row; Luca scrolls down to it and opens the travel.
        val showcase = start.waitFor { home.shown as? ShowCaseFragment }
        val list = showcase.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val travel = start.waitFor {
            showcase.requireView().withText("Weekend in Puglia")
                ?: null.also { if (list.canScrollVertically(1)) list.scrollBy(0, 200) else list.scrollToPosition(0) }
        }
        generateSequence<View>(travel) { it.parent as? View }.first { it.parent is RecyclerView && it.parent != list }.performClick()
        start.waitFor { home.navController.currentBackStackEntry?.arguments?.takeIf { args -> args.keySet().any { args.get(it) == "puglia000000000000000000" } } }
    }
}
