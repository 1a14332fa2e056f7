/*
 * Drives the guest's Events tab of HomeActivity under Robolectric, against the server store held
 * by the AppStart rule. Most tests call openTickets, which signs anna in, loads her user, launches
 * Home, navigates to the events destination and waits for the TicketsFragment nested in
 * EventsFragment to hold rows. Tests then read rows, switch the pager to ExperiencesFragment or
 * tap chips. Any edit to the server store must come before openTickets or openHome, so that the
 * first load already sees it.
 */
package com.obvonor.ui.home.events

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.Event
import com.obvonor.stubserver.Participant
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.tapTab
import com.obvonor.ui.home.home.event.directions.DirectionsBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The Events tab of a guest holding a ticket (or none), from HomeActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyTicketsJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule and
     * its own server store.
     */
    @get:Rule val start = AppStart()

    /** Signs anna in (she holds a ticket for aperitivo000000000000000), opens Home and its Events tab. */
    private fun openTickets(): Pair<HomeActivity, TicketsFragment> {
        start.signIn("anna@guests.test", "anna-pass")
        // HomeActivity is launched directly, so the signed-in user is loaded into UserRepository
        // here, before the activity starts.
        runBlocking { start.get<UserRepository>().refreshMe() }
        val home = start.launch(HomeActivity::class.java).get()
        home.navController.navigate(R.id.navigation_events)
        // The lambda returns null until the TicketsFragment nested under the nav host and
        // EventsFragment exists and its adapter has at least one item.
        val tickets = start.waitFor {
            home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<EventsFragment>()?.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<TicketsFragment>()?.firstOrNull()?.takeIf { it.adapter.itemCount > 0 }
        }
        return home to tickets
    }

    /**
     * Waits until the RecyclerView has a view holder at that adapter position, then binds the row
     * layout over its item view so tests can reach its views by name.
     */
    private fun TicketsFragment.row(position: Int) = start.waitFor {
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems)
            ?.findViewHolderForAdapterPosition(position)?.itemView?.let { LayoutExperienceBinding.bind(it) }
    }

    @Test
    fun ticketsTabListsTheUpcomingEventsIHoldATicketFor() {
        val (_, tickets) = openTickets()
        assertEquals(listOf("aperitivo000000000000000"), tickets.adapter.items.map { it.event.id })
        assertEquals("Aperitivo sul Naviglio", tickets.row(0).title.text.toString())
        // Anna bought it herself: no "Invited by" line.
        assertEquals(android.view.View.GONE, tickets.row(0).buyer.visibility)
    }

    @Test
    fun experiencesTabListsThePastEventsIWentTo() {
        val (_, tickets) = openTickets()
        // Tickets sits inside EventsFragment, whose ViewPager2 holds ExperiencesFragment at page
        // 1.
        tickets.requireParentFragment().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem = 1
        val experiences = start.waitFor {
            tickets.parentFragmentManager.fragments.filterIsInstance<ExperiencesFragment>().firstOrNull()?.takeIf { it.adapter.itemCount > 0 }
        }
        // In the seed data, brunch is the only past event that anna took part in.
        assertEquals(listOf("brunch000000000000000000"), experiences.adapter.items.map { it.id })
        // The row shows no Invitations chip: only a ticket's row gives it a use.
        val row = start.waitFor { experiences.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(View.GONE, LayoutExperienceBinding.bind(row).invitationsChip.visibility)
    }

    /** Scrolled to its end, the past events' list shows the further page under the first. */
    @Test
    fun aFurtherPageOfPastEventsShowsUnderTheFirst() {
        // The new events start 1 to 10 days before brunch, so with brunch anna has eleven past
        // events, and past10 is the oldest.
        val brunch = start.server.store.event("brunch000000000000000000")
        (1..10).forEach { day ->
            start.server.store.events["past$day"] = Event("past$day").apply {
                title = "Past $day"; organizer = brunch.organizer; covers = brunch.covers
                start = brunch.start.minus(day.toLong(), ChronoUnit.DAYS); end = brunch.end.minus(day.toLong(), ChronoUnit.DAYS)
                participants += Participant("anna00000000000000000000", "txn-past$day")
            }
        }
        val (_, tickets) = openTickets()
        tickets.requireParentFragment().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem = 1
        val experiences = start.waitFor {
            // Waiting for exactly 10 items expects the first page to stop at ten of the eleven.
            tickets.parentFragmentManager.fragments.filterIsInstance<ExperiencesFragment>().firstOrNull()?.takeIf { it.adapter.itemCount == 10 }
        }
        // Position 9 is the last row of the first page; scrolling there should load the further
        // page.
        experiences.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems).scrollToPosition(9)
        // The eleventh item appears only after the further page has been added below the first.
        start.waitFor { experiences.adapter.items.takeIf { it.size == 11 } }
        assertEquals("past10", experiences.adapter.items.last().id)
    }

    /** Once the location is revealed (a day before the start), directions open the sheet, and its button a maps intent. */
    @Test
    fun directionsFromATicketOpenTheMapsAppAtTheEventsPlace() {
        // With the start 12 hours away, the event falls within the day before it begins, which the
        // test docstring says reveals the location.
        start.server.store.event("aperitivo000000000000000").start = Instant.now().plus(12, ChronoUnit.HOURS)
        val (home, tickets) = openTickets()
        tickets.row(0).directionsChip.performClick()
        val sheet = start.waitFor {
            (tickets.parentFragmentManager.findFragmentByTag("DirectionsBottomSheet") as? DirectionsBottomSheet)
                ?.view?.takeIf { it.findViewById<android.widget.TextView>(R.id.event_directions).text.isNotEmpty() }
        }
        val directions = sheet.findViewById<android.view.View>(R.id.direction_btn)
        assertEquals(android.view.View.VISIBLE, directions.visibility)
        directions.performClick()
        // The maps intent may be started from the activity or from the application context, so
        // both shadows are checked.
        val intent = (shadowOf(home).nextStartedActivity as Intent?) ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected geo URI carries the coordinates twice: once as the position and once as the
        // query.
        assertEquals("geo:45.452,9.176?q=45.452,9.176", intent.dataString)
    }

    /** Luca holds no ticket for an upcoming event: the tab says so, and its button leads to the Discover tab. */
    @Test
    fun withNoTicketTheEventsTabSaysSoAndLeadsToDiscover() {
        // Unlike openTickets, this uses the shared openHome and tapTab helpers, with luca, who
        // holds no ticket for an upcoming event.
        val home = start.openHome()
        home.tapTab(R.id.navigation_events)
        // The wait ends only when the empty-state container is actually on screen, not merely
        // inflated.
        val empty = start.waitFor {
            (home.shown as? EventsFragment)?.childFragmentManager?.fragments?.filterIsInstance<TicketsFragment>()?.firstOrNull()
                ?.view?.findViewById<View>(R.id.empty_container)?.takeIf { it.isShown }
        }
        assertTrue(empty.findViewById<TextView>(R.id.text).text.isNotBlank())
        val toEvents = empty.findViewById<TextView>(R.id.to_events)
        assertTrue(toEvents.isShown && toEvents.text.isNotBlank())
        toEvents.performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.showcaseFragment } }
        assertEquals(R.id.showcaseFragment, home.navView.selectedItemId)
    }
}
