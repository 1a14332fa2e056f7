package com.obvonor.ui.invitation

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.stubserver.Event
import com.obvonor.stubserver.Guest
import com.obvonor.stubserver.Participant
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.openHome
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketBottomsheet
import com.obvonor.ui.invitation.accept.ConfirmRefusalGiftedTicketBottomsheet
import com.obvonor.ui.invitation.accept.TicketAcceptedBottomsheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** C7: Marco gifted a ticket; Luca opens its link, and accepts or refuses it from the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftedTicketJobsTest {
    @get:Rule val start = AppStart()

    /** An event published as a host's gets its id (letters and digits), with one ticket Marco gifted. */
    private fun giftedTicket(): Pair<Event, Guest> {
        val st = start.server.store
        val cover = "${start.server.baseUrl}/static/ev-cena.png"
        val event = Event(st.newId("ev")).apply {
            organizer = "u-giulia"; title = "Cena in terrazza"; city = "Milano"; covers = listOf(cover)
            start = Instant.now().plus(3, ChronoUnit.DAYS); end = start.plus(3, ChronoUnit.HOURS)
        }
        val gift = Guest(st.newId("inv"), "Luca", "Verdi", "male", event.start)
        event.participants += Participant("u-marco", "txn-gift").apply { friends += gift }
        st.events[event.id] = event
        return event to gift
    }

    /** The accept sheet the router opens for the link, once its invitation has shown. */
    private fun HomeActivity.openLink(event: Event, gift: Guest): AcceptGiftedTicketBottomsheet {
        router(Uri.parse("https://app.example/events/${event.id}/invitations/${gift.id}"))
        return start.waitFor {
            supportFragmentManager.fragments.filterIsInstance<AcceptGiftedTicketBottomsheet>().firstOrNull()
                ?.takeIf { it.view?.findViewById<android.widget.TextView>(R.id.eventTitle)?.text == event.title }
        }
    }

    private inline fun <reified F : Fragment> Fragment.child(): F? = childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    @Test
    fun acceptingMakesTheTicketMine() {
        val (event, gift) = giftedTicket()
        val home = start.openHome()
        val sheet = home.openLink(event, gift)
        sheet.requireView().findViewById<android.view.View>(R.id.acceptButton).performClick()
        start.waitFor { home.supportFragmentManager.fragments.filterIsInstance<TicketAcceptedBottomsheet>().firstOrNull() }
        assertEquals("accepted", gift.status)
        assertEquals("u-luca", gift.acceptedBy)
    }

    @Test
    fun refusingAfterConfirmingLeavesTheTicketNobodys() {
        val (event, gift) = giftedTicket()
        val home = start.openHome()
        val sheet = home.openLink(event, gift)
        sheet.requireView().findViewById<android.view.View>(R.id.rejectButton).performClick()
        val confirm = start.waitFor { sheet.child<ConfirmRefusalGiftedTicketBottomsheet>()?.takeIf { it.view != null } }
        confirm.requireView().findViewById<android.view.View>(R.id.rejectButton).performClick()
        start.waitFor { gift.status.takeIf { it == "rejected" } }
        start.waitFor { sheet.takeIf { !it.isAdded } }
        assertNull(gift.acceptedBy)
        assertNull(home.supportFragmentManager.fragments.filterIsInstance<TicketAcceptedBottomsheet>().firstOrNull())
    }
}
