/*
 * Exercises gifted-ticket links against the in-process backend store. giftedTicket seeds a Guest
 * under another participant of a seeded event, and openLink routes that invitation link through
 * HomeActivity.router and waits for the accept sheet showing the event. The tests then press
 * accept or reject and read status and acceptedBy off the same Guest object the store holds. One
 * test recreates home and checks the sheets are gone; the last goes splash, then authentication,
 * then home, with the link held in the static pendingUri fields, which finally resets so later
 * tests start clean.
 */
package com.obvonor.ui.invitation

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.repos.setAlreadyOpened
import com.obvonor.stubserver.Event
import com.obvonor.stubserver.Guest
import com.obvonor.stubserver.Participant
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.recreated
import com.obvonor.ui.home.chat.quietFirebaseSessions
import com.obvonor.ui.home.openHome
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketBottomsheet
import com.obvonor.ui.invitation.accept.ConfirmRefusalGiftedTicketBottomsheet
import com.obvonor.ui.invitation.accept.TicketAcceptedBottomsheet
import com.obvonor.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/** Marco gifted a ticket; Luca opens its link (signed in, or signing in first), and accepts or refuses it from the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftedTicketJobsTest {
    @get:Rule val start = AppStart()

    /** A seeded event (its id of letters and digits, as invitation links take it), with one ticket Marco gifted. */
    private fun giftedTicket(): Pair<Event, Guest> {
        val st = start.server.store
        val event = st.event("aperitivo000000000000000")
        val gift = Guest(st.newId("inv"), "Luca", "Verdi", "male", event.start)
        // Each call appends a new Participant carrying its own gift, so calling twice gives two
        // separate gifts for the same event, as the first test needs.
        event.participants += Participant("marco0000000000000000000", "txn-gift").apply { friends += gift }
        return event to gift
    }

    /** The accept sheet the router opens for the link, once its invitation has shown. */
    private fun HomeActivity.openLink(event: Event, gift: Guest): AcceptGiftedTicketBottomsheet {
        // The link is handed to the router directly, the way an opened deep link reaches home.
        router(Uri.parse("https://app.example/events/${event.id}/invitations/${gift.id}"))
        // Matching the title waits until the sheet has loaded this invitation, not merely been
        // added.
        return start.waitFor {
            supportFragmentManager.fragments.filterIsInstance<AcceptGiftedTicketBottomsheet>().firstOrNull()
                ?.takeIf { it.view?.findViewById<android.widget.TextView>(R.id.eventTitle)?.text == event.title }
        }
    }

    /**
     * The refusal confirmation is opened in the accept sheet's child fragment manager, so it is
     * searched there rather than in the activity's.
     */
    private inline fun <reified F : Fragment> Fragment.child(): F? = childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    @Test
    fun acceptingMakesTheTicketMine() {
        val (event, gift) = giftedTicket()
        val home = start.openHome()
        val sheet = home.openLink(event, gift)
        sheet.requireView().findViewById<android.view.View>(R.id.acceptButton).performClick()
        // Waiting for the success sheet first ensures the store has been updated before status and
        // acceptedBy are read.
        start.waitFor { home.supportFragmentManager.fragments.filterIsInstance<TicketAcceptedBottomsheet>().firstOrNull() }
        assertEquals("accepted", gift.status)
        assertEquals("luca00000000000000000000", gift.acceptedBy)
        // The accepted ticket counts as bought: the event's page offers directions, not Buy.
        home.toEventDetailGenderAgeCheck(event.id)
        // Polls the first fragment of the nav host until its bottom button shows the directions
        // text.
        start.waitFor {
            (home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()
                as? com.obvonor.ui.home.home.event.EventDetailOldFragment)?.dataBinding?.bottomButton
                ?.takeIf { it.text == home.getString(R.string.event_window_buttons_show_directions) }
        }
        // A second ticket gifted to the same event is refused: she holds one already.
        val (_, second) = giftedTicket()
        // Same event, second gift: the accept press must fail because the user now holds a ticket
        // there.
        home.openLink(event, second).requireView().findViewById<android.view.View>(R.id.acceptButton).performClick()
        start.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "You already have a ticket" } }
        // The refused accept leaves the second gift untouched in the store.
        assertEquals("pending", second.status)
    }

    /** The gift's sheets close when the system recreates home, as what they were given is gone: the accept sheet, then the one that tells Luca his ticket is accepted. */
    @Test
    fun theGiftSheetsCloseWhenHomeIsRecreated() {
        val (event, gift) = giftedTicket()
        // var, because recreated returns a new activity instance whose fragment manager the later
        // checks must use.
        var home = start.openHome()
        home.openLink(event, gift)
        home = start.recreated(home)
        // takeIf turns the boolean into null until it is true, so waitFor keeps polling until no
        // accept sheet is left.
        start.waitFor { home.supportFragmentManager.fragments.none { it is AcceptGiftedTicketBottomsheet }.takeIf { it } }
        // After recreation the link can be opened again and accepted, to reach the second sheet.
        home.openLink(event, gift).requireView().findViewById<android.view.View>(R.id.acceptButton).performClick()
        start.waitFor { home.supportFragmentManager.fragments.filterIsInstance<TicketAcceptedBottomsheet>().firstOrNull()?.view }
        home = start.recreated(home)
        start.waitFor { home.supportFragmentManager.fragments.none { it is TicketAcceptedBottomsheet }.takeIf { it } }
    }

    @Test
    fun refusingAfterConfirmingLeavesTheTicketNobodys() {
        val (event, gift) = giftedTicket()
        val home = start.openHome()
        val sheet = home.openLink(event, gift)
        // The sheet's first reject only asks for confirmation; nothing changes in the store yet.
        sheet.requireView().findViewById<android.view.View>(R.id.rejectButton).performClick()
        val confirm = start.waitFor { sheet.child<ConfirmRefusalGiftedTicketBottomsheet>()?.takeIf { it.view != null } }
        confirm.requireView().findViewById<android.view.View>(R.id.rejectButton).performClick()
        // The status turns rejected only after the confirmation's own reject button.
        start.waitFor { gift.status.takeIf { it == "rejected" } }
        // isAdded turning false shows the accept sheet closed itself after the refusal.
        start.waitFor { sheet.takeIf { !it.isAdded } }
        assertNull(gift.acceptedBy)
        assertNull(home.supportFragmentManager.fragments.filterIsInstance<TicketAcceptedBottomsheet>().firstOrNull())
    }

    @Test
    fun signedOutLinkPreviewsTheGiftThenOpensItsSheetAfterSigningIn() {
        quietFirebaseSessions()
        start.server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
        start.get<SharedPreferences>().setAlreadyOpened()
        val (event, gift) = giftedTicket()
        val link = Uri.parse("https://app.example/events/${event.id}/invitations/${gift.id}")
        try {
            // Splash is started with a VIEW intent carrying the invitation link, as the system
            // would deliver it.
            val splash = start.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).get()
            // With nobody signed in, the activity splash starts next must be the authentication
            // screen.
            val toAuth = start.waitFor { shadowOf(splash).nextStartedActivity }
            assertEquals(AuthenticationActivity::class.java.name, toAuth.component?.className)
            // Authentication is launched with the very intent splash started, so it receives the
            // link.
            val auth = start.launch(AuthenticationActivity::class.java, toAuth).get()

            // The preview above the sign-in screen, read from the stand-in with nobody signed in.
            val preview = start.waitFor {
                auth.supportFragmentManager.fragments.filterIsInstance<PreviewGiftedTicketBottomsheet>().firstOrNull()
                    ?.view?.takeIf { it.findViewById<TextView>(R.id.eventTitle).text == event.title }
            }
            // The buyer line shows the gifter's display name as the store holds it.
            assertEquals(start.server.store.users.getValue("marco0000000000000000000").displayName, preview.findViewById<TextView>(R.id.buyer).text.toString())
            // The link is kept in HomeActivity.pendingUri for home to open once signed in.
            assertEquals(link, HomeActivity.pendingUri)
            preview.findViewById<View>(R.id.acceptButton).performClick()
            // Accepting in the preview only closes it; the real acceptance happens in home after
            // sign-in.
            start.waitFor { auth.supportFragmentManager.fragments.none { it is PreviewGiftedTicketBottomsheet }.takeIf { it } }

            // Signing in as on the auth screens; home then opens the kept link.
            fun screen() = (auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
            // Waits until the auth navigation sits on the wanted destination and its primary
            // fragment has a view.
            fun reach(id: Int) = start.waitFor { screen()?.takeIf { auth.navController.currentDestination?.id == id } }.requireView()
            reach(R.id.signinFragment).run {
                findViewById<TextView>(R.id.mail_input).text = "luca@guests.test"; findViewById<View>(R.id.submit).performClick()
            }
            reach(R.id.passwordFragment).run {
                findViewById<EditText>(R.id.password).setText("luca-pass"); findViewById<View>(R.id.submit).performClick()
            }
            // Submitting the password makes authentication start home.
            val toHome = start.waitFor { shadowOf(auth).nextStartedActivity }
            assertEquals(HomeActivity::class.java.name, toHome.component?.className)
            val home = start.launch(HomeActivity::class.java, toHome).get()
            // Home opens the kept link and shows its accept sheet for the same event.
            start.waitFor {
                home.supportFragmentManager.fragments.filterIsInstance<AcceptGiftedTicketBottomsheet>().firstOrNull()
                    ?.takeIf { it.view?.findViewById<TextView>(R.id.eventTitle)?.text == event.title }
            }
            // Home clears pendingUri once it has opened the link.
            assertNull(HomeActivity.pendingUri)
        } finally {
            // The pendingUri fields are static and outlive the test, so they are reset here even
            // when an assertion fails.
            HomeActivity.pendingUri = null
            AuthenticationActivity.pendingUri = null
        }
    }
}
