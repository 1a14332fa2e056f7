/*
 * Drives the support-ticket screen from start to finish. Luca's home is opened, and the CRM screen
 * is reached with a tech-support ticket type. The subject and message are typed and the primary
 * button is tapped. The ticket recorded in the test server's store is then checked for its type,
 * its subject and the user who sent it.
 */
package com.obvonor.ui.home.profile.crm

import android.app.Application
import android.widget.EditText
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.TicketType
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contacting support with a CRM ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrmJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun sendASupportTicket() {
        val home = start.homeAsLuca()
        val crm = start.open<CrmFragment>(home, HomeNavGraphDirections.toCrm(TicketType.TechSupport, null, null))
        val root = crm.requireView()
        root.findViewById<EditText>(R.id.subjectEditText).setText("App crash")
        root.findViewById<EditText>(R.id.messageEditText).setText("It closes on start")
        root.findViewById<android.view.View>(R.id.primaryButton).tap()
        // The store is waited on rather than read at once, because the send need not have finished
        // when tap returns; firstOrNull stays null until the first ticket arrives.
        val ticket = start.waitFor { start.server.store.crmTickets.firstOrNull() }
        assertEquals("tech-support", ticket["type"])
        assertEquals("App crash", ticket["subject"])
        // The sender is the signed-in user, which the form never asks for.
        assertEquals("luca00000000000000000000", ticket["user"])
    }
}
