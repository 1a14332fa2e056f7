/*
 * Navigates straight to the privacy control screen and taps the second row of the event-privacy
 * list, then saves. It compares the value the server stored under "events_privacy" with the option
 * at the same index in PrivacyControlViewModel.eventsPrivacyOptions.
 */
package com.obvonor.ui.home.profile

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Privacy controls, saved on my profile's preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun choosingWhoSeesMyEventsIsSaved() {
        val home = start.homeAsLuca()
        home.navController.navigate(R.id.privacyControlFragment)
        val screen = start.waitFor { start.shown(home) as? PrivacyControlFragment }
        val events = screen.requireView().findViewById<RecyclerView>(R.id.eventPrivacyList)
        // Rows follow PrivacyControlViewModel.eventsPrivacyOptions; the second is "only followers" or "none".
        start.waitFor { events.findViewHolderForAdapterPosition(1)?.itemView }.tap()
        screen.requireView().findViewById<android.view.View>(R.id.save).tap()
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // Polls until the save reaches the server's preferences map.
        val saved = start.waitFor { luca.preferences["events_privacy"] }
        // Index 1 matches the tapped adapter position only while the rows follow the options'
        // order.
        assertEquals(PrivacyControlViewModel.eventsPrivacyOptions.toList()[1].value, saved)
    }
}
