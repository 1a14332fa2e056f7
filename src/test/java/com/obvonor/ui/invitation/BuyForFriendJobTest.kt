package com.obvonor.ui.invitation

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.stubserver.Guest
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventDetailOldFragment
import com.obvonor.ui.home.home.event.pre_checkout.PreCheckoutFragment
import com.obvonor.ui.home.home.event.pre_checkout.screen
import com.obvonor.ui.home.home.event.pre_checkout.verifiedLuca
import com.obvonor.ui.home.home.event.pre_checkout.view
import com.obvonor.ui.invitation.share_ticket.ShareTicketsAfterBuyingBottomsheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Luca buys the free online cooking class for himself and a friend he adds from pre-checkout (a second one added and removed), then shares her ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyForFriendJobTest {
    @get:Rule val start = AppStart()

    private fun addFriendButton(home: HomeActivity) =
        start.waitFor { (home.screen() as? PreCheckoutFragment)?.view?.findViewById<View>(R.id.addAFriendButton)?.takeIf { it.isShown } }

    private fun openAddFriend(home: HomeActivity): AddFriendToTicketFragment {
        addFriendButton(home).performClick()
        return start.waitFor { home.screen() as? AddFriendToTicketFragment }
    }

    /** Luca adds a woman on the add-friend screen. */
    private fun addFriend(add: AddFriendToTicketFragment, name: String, surname: String) {
        start.waitFor { add.view<View>(R.id.femaleView).takeIf { it.isEnabled } }
        add.view<EditText>(R.id.nameInput).setText(name)
        add.view<EditText>(R.id.surnameInput).setText(surname)
        add.view<CheckBox>(R.id.ageRangeCheck).performClick()
        add.view<View>(R.id.femaleView).performClick()
        start.waitFor { add.view<View>(R.id.addButton).takeIf { it.isEnabled } }.performClick()
    }

    private fun friendList(home: HomeActivity): RecyclerView? = (home.screen() as? PreCheckoutFragment)?.view?.findViewById(R.id.friendList)

    /** The pre-checkout row of the friend named [name], once listed under Luca's ticket. */
    private fun friendRow(home: HomeActivity, name: String) =
        start.waitFor { friendList(home)?.children?.firstOrNull { it.findViewById<TextView>(R.id.friend)?.text == name } }

    /** Luca adds Anna on the add-friend screen, then ([more] done) buys from the pre-checkout it leads to: her seat is returned. */
    private fun addAnnaAndBuy(home: HomeActivity, add: AddFriendToTicketFragment, more: () -> Unit = {}): Guest {
        addFriend(add, "Anna", "Bianchi")
        friendRow(home, "Anna Bianchi")
        more()
        start.waitFor { home.screen() as? PreCheckoutFragment }.view<View>(R.id.proceed).performClick()

        return start.waitFor { start.server.store.event("cooking00000000000000000").participant("luca00000000000000000000")?.friends?.singleOrNull() }
    }

    @Test
    fun friendAddedAtPreCheckoutGetsASeatWithTheTicket() {
        start.verifiedLuca()
        val home = start.launch(HomeActivity::class.java).get()
        home.navController.navigate(HomeNavGraphDirections.globalPreCheckoutFragment("cooking00000000000000000", true, null))
        // Once priced, the free class's zero amounts are in euros, as every other price.
        val pre = start.waitFor { (home.screen() as? PreCheckoutFragment)?.takeIf { it.currency != null } }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("0.00 €", "0.00 €"), listOf(R.id.tickets, R.id.subtotal).map { pre.view<TextView>(it).text.toString() })
        val seat = addAnnaAndBuy(home, openAddFriend(home)) {
            // The footer under Anna adds a second friend; that friend's Remove takes her off the ticket again.
            val footer = start.waitFor { friendList(home)?.takeIf { it.adapter?.itemCount == 3 }?.findViewHolderForAdapterPosition(2)?.itemView }
            assertTrue(footer.height > 0)
            footer.performClick()
            addFriend(start.waitFor { home.screen() as? AddFriendToTicketFragment }, "Marta", "Rossi")
            val remove = friendRow(home, "Marta Rossi").findViewById<View>(R.id.delete)
            assertTrue(remove.height > 0)
            remove.performClick()
            start.waitFor<RecyclerView> { friendList(home)?.takeIf { it.adapter?.itemCount == 3 && it.children.none { row -> row.findViewById<TextView>(R.id.friend)?.text == "Marta Rossi" } } }
        }
        assertEquals(listOf("Anna", "Bianchi", "female"), listOf(seat.firstName, seat.lastName, seat.gender))

        // The event page then offers to share Anna's ticket; its share button sends her ticket's link.
        val sheet = start.waitFor {
            home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<ShareTicketsAfterBuyingBottomsheet>()?.firstOrNull()?.view
        }
        val row = start.waitFor { sheet.findViewById<RecyclerView>(R.id.ticketList).getChildAt(0) }
        assertEquals("Anna Bianchi", row.findViewById<TextView>(R.id.friend).text)
        row.findViewById<View>(R.id.shareButton).performClick()
        val send = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("${start.server.baseUrl}/events/cooking00000000000000000/invitations/${seat.id}"))
    }

    /** The event page's "buy for a friend" opens the same screen; the friend Luca adds there gets a pending ticket. */
    @Test
    fun buyForAFriendOnTheEventPageGivesTheFriendAPendingTicket() {
        start.verifiedLuca()
        val home = start.launch(HomeActivity::class.java).get()
        home.toEventDetailGenderAgeCheck("cooking00000000000000000")
        start.waitFor { (home.screen() as? EventDetailOldFragment)?.dataBinding?.buyForFriend?.findViewById<View>(R.id.buyForAFriendButton)?.takeIf { it.isShown } }
            .performClick()
        val seat = addAnnaAndBuy(home, start.waitFor { home.screen() as? AddFriendToTicketFragment })
        assertEquals("pending", seat.status)
    }

    @Test
    fun aGenderWithNoSeatLeftIsDisabledAndNoSeatAtAllClosesTheScreen() {
        val event = start.server.store.event("cooking00000000000000000").apply { femaleSeats = 0 }
        start.verifiedLuca()
        val home = start.launch(HomeActivity::class.java).get()
        home.navController.navigate(HomeNavGraphDirections.globalPreCheckoutFragment("cooking00000000000000000", true, null))
        val add = openAddFriend(home)
        start.waitFor { add.view<View>(R.id.maleView).takeIf { it.isEnabled } }
        assertFalse(add.view<View>(R.id.femaleView).isEnabled)

        // Someone takes every seat but Luca's while he is on pre-checkout.
        home.onBackPressedDispatcher.onBackPressed()
        val button = addFriendButton(home)
        event.seats = 1
        button.performClick()
        start.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.buy_for_a_friend_add_friend_no_ticket_available_message) } }
        start.waitFor { home.screen() as? PreCheckoutFragment }
    }
}
