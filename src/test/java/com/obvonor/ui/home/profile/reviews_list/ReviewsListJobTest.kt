/*
 * Opens Giulia's reviews list as Luca and waits for the first review row to bind. It taps that
 * row's report button and expects the CRM screen to come up. The message typed there is sent. The
 * stored ticket must be of type feedback, start with the typed text and name the brunch event's id
 * in parentheses.
 */
package com.obvonor.ui.home.profile.reviews_list

import android.app.Application
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.profile.crm.CrmFragment
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A host's reviews, and reporting one through a support ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsListJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun readAHostsReviewsAndReportOne() {
        val home = start.homeAsLuca()
        val list = start.open<ReviewsListFragment>(home, HomeNavGraphDirections.toReviewsList("giulia000000000000000000"))
        val rv = list.requireView().findViewById<RecyclerView>(R.id.reviewsList)
        // findViewHolderForAdapterPosition stays null until the list has laid out position 0, so
        // this one wait covers both loading and layout.
        val row = start.waitFor { rv.findViewHolderForAdapterPosition(0)?.itemView }
        row.findViewById<android.view.View>(R.id.reportButton).tap()
        val crm = start.waitFor { start.shown(home) as? CrmFragment }
        crm.requireView().findViewById<EditText>(R.id.messageEditText).setText("Not about the event")
        crm.requireView().findViewById<android.view.View>(R.id.primaryButton).tap()
        val ticket = start.waitFor { start.server.store.crmTickets.firstOrNull() }
        assertEquals("feedback", ticket["type"])
        assertTrue(ticket["message"].toString().startsWith("Not about the event"))
        // The report adds the reviewed event's id after the user's words, so the message is
        // checked by its prefix and by containment rather than by equality.
        assertTrue(ticket["message"].toString().contains("(brunch000000000000000000)"))
    }
}
