/*
 * Drives crews from the signed-in home screen. The first test lists the crews from the bottom bar,
 * opens one, joins it and leaves it, checking each step against the server's store. The second
 * counts the join-state broadcasts a crew home sends on its first visit and again after returning
 * from its admins. Both use waitFor to poll until a view or a stored value appears, since loading
 * and navigation finish asynchronously.
 */
package com.obvonor.ui.home.menu.host.crew

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.chat.allFragments
import com.obvonor.ui.home.tapTab
import com.obvonor.ui.home.chat.homeAs
import com.obvonor.ui.home.chat.row
import com.obvonor.ui.home.chat.rowText
import com.obvonor.ui.home.chat.shown
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem
import com.obvonor.ui.home.menu.host.crew.chat.details.sections.CrewDetailsSectionAdapter
import com.obvonor.ui.home.menu.host.crew.chat.details.sections.CrewDetailsSectionFragment
import com.obvonor.ui.home.menu.host.crew.crews_list.CrewFragment
import com.obvonor.ui.home.menu.host.crew.home.CrewHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crews from the app's start: browse the crews from the bottom bar, open a crew's home, join it, then leave it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrewHomeJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun aUserBrowsesTheCrewsJoinsOneFromItsHomeAndLeavesIt() {
        val home = start.homeAs("giulia@hosts.test", "giulia-pass")
        home.tapTab(R.id.crewFragment)
        // The wait ends only once the crews list has at least one row.
        val list = start.waitFor { home.shown<CrewFragment>()?.view?.takeIf { it.row(R.id.recyclerCrew) != null } }
        assertTrue(home.navView.isShown)   // the crews are one of the bar's screens
        assertEquals("Torino Walkers", list.rowText(R.id.recyclerCrew, R.id.textCrewTitle))
        list.row(R.id.recyclerCrew)!!.performClick()

        // The join button is used only once it has a click listener, which shows the crew home is
        // ready to take the tap.
        val crewHome = start.waitFor { home.shown<CrewHomeFragment>()?.view?.findViewById<View>(R.id.join_button)?.takeIf { it.hasOnClickListeners() } }
        // Sara founded it and Anna joined: the home counts two members.
        val members = start.waitFor { home.shown<CrewHomeFragment>()?.view?.findViewById<TextView>(R.id.crew_members_label)?.text?.toString()?.ifEmpty { null } }
        assertEquals("2 members", members)
        crewHome.performClick()
        val crew = start.server.store.crews.getValue("5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14")
        // Joining is checked on the stored crew's member list, polled until the account's id
        // appears.
        start.waitFor { crew.members.takeIf { "giulia000000000000000000" in it } }

        // A member finds "leave" among the crew's details, opened from the crew's home.
        start.waitFor { home.shown<CrewHomeFragment>()?.view?.findViewById<View>(R.id.more)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // The leave row is found through each details section's adapter items rather than by text:
        // the first section holding CrewItem.Quit gives its index, and row returns the view at
        // that position.
        val quit = start.waitFor {
            home.supportFragmentManager.allFragments().filterIsInstance<CrewDetailsSectionFragment>().firstNotNullOfOrNull { section ->
                val rows = section.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as CrewDetailsSectionAdapter?
                rows?.items?.indexOf(CrewItem.Quit)?.takeIf { it >= 0 }?.let { section.requireView().row(R.id.recycler_view, it) }
            }
        }
        quit.performClick()
        // The confirming button of the leave sheet completes the leave.
        start.waitFor { home.shown<LeaveCrewBottomSheet>()?.view?.findViewById<View>(R.id.leave) }.performClick()
        start.waitFor { crew.members.takeIf { "giulia000000000000000000" !in it } }
        // Leaving also drops the account from the crew's admins.
        assertFalse("giulia000000000000000000" in crew.admins)
    }

    /** Back on a crew's home from its admins, the app's other screens are told its join state once, as on the first visit. */
    @Test
    fun aCrewsHomeTellsItsJoinStateOnceWhenComingBack() {
        val home = start.homeAs("giulia@hosts.test", "giulia-pass")
        val notices = mutableListOf<Boolean>()
        // Each broadcast adds its crewJoined flag; a missing extra is recorded as true and would
        // not match the expected false.
        LocalBroadcastManager.getInstance(home).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { notices += intent.getBooleanExtra("crewJoined", true) }
        }, IntentFilter("crewJoinedIntent"))
        // settle polls until two seconds of wall time have passed, so late broadcasts arrive
        // before the notices are counted.
        fun settle() { val end = System.currentTimeMillis() + 2_000; start.waitFor { (System.currentTimeMillis() > end).takeIf { it } } }

        home.navController.navigate(R.id.crewHomeFragment, bundleOf("crewId" to "5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"))
        val admins = start.waitFor { home.shown<CrewHomeFragment>()?.view?.findViewById<View>(R.id.counter_admins)?.takeIf { it.hasOnClickListeners() } }
        // The notices of the first visit are copied here, before the visit to the admins adds
        // more.
        settle()
        val firstVisit = notices.toList()
        admins.performClick()
        // The crew home is no longer the shown fragment once the admins screen has replaced it;
        // only then is the back stack popped.
        start.waitFor { (home.shown<CrewHomeFragment>() == null).takeIf { it } }
        home.navController.popBackStack()
        start.waitFor { home.shown<CrewHomeFragment>()?.view?.findViewById<View>(R.id.counter_admins)?.takeIf { it.hasOnClickListeners() } }
        settle()
        // The first visit sends exactly one notice, false for not joined, and coming back must add
        // the same single notice, not more.
        assertEquals(listOf(false), firstVisit)
        assertEquals(firstVisit, notices.drop(firstVisit.size))
    }
}
