package com.obvonor.ui.home.home.event

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.model.event.EventDetailCountdownItem
import com.obvonor.model.event.EventDetailCountdownSection
import com.obvonor.model.event.EventDetailSectionType
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.comehomer_profile.ComehomerProfileFragment
import com.obvonor.ui.comehomer_profile.ComehomerProfileFragmentArgs
import com.obvonor.ui.home.home.event.pre_checkout.screen
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.ui.home.event_detail.view_holders.EventDetailItineraryViewHolder
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.events.EventsViewModel
import com.obvonor.stubserver.Participant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.Date

/** Event jobs of the guest, from HomeActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDetailJobsTest {
    @get:Rule val start = AppStart()

    /** The app's crash handler ends the process: print what reached it first. */
    @org.junit.Before
    fun printCrashes() {
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); appHandler?.uncaughtException(t, e) }
    }

    /** Signs luca in and loads his profile (as the splash does), opens Home and asks it for the event as a card tap does. */
    private fun openEvent(eventId: String): HomeActivity {
        // Luca skipped the review of his past brunch, so no review prompt opens above the event.
        start.server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
        start.signIn("luca@guests.test", "luca-pass")
        runBlocking { start.get<UserRepository>().refreshMe() }
        val home = start.launch(HomeActivity::class.java).get()
        home.toEventDetailGenderAgeCheck(eventId)
        return home
    }

    /** Luca holds a ticket to the online class, which starts in 12 hours (its location time has passed), and opens its page. */
    private fun openTheOnlineClassWithATicket(): HomeActivity {
        val event = start.server.store.event("cooking00000000000000000")
        event.start = Instant.now().plus(12, ChronoUnit.HOURS)
        event.participants += Participant("luca00000000000000000000", "tx-luca")
        return openEvent("cooking00000000000000000")
    }

    private fun HomeActivity.detail(): EventDetailOldFragment? =
        supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager
            ?.fragments?.firstOrNull() as? EventDetailOldFragment

    private fun HomeActivity.bottomButton(text: Int) =
        start.waitFor { detail()?.dataBinding?.bottomButton?.takeIf { it.text == getString(text) } }

    private fun HomeActivity.startedIntent(): Intent =
        (shadowOf(this).nextStartedActivity as Intent?) ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun eventDetailShowsTheEventAndItsFollowToggleReachesTheBackend() {
        val home = openEvent("aperitivo000000000000000")
        val fragment = start.waitFor { home.detail()?.takeIf { it.dataBinding.dateBar.text.isNotEmpty() } }
        assertEquals("Aperitivo sul Naviglio", fragment.dataBinding.dateBar.text.toString())
        // The price comes in cents (1500), as the checkout reads it: the page shows 15 euros.
        assertEquals("€ %.2f".format(15f), fragment.dataBinding.cost.findViewById<TextView>(R.id.baseCost).text.toString())
        // luca follows this event in the seed data: the heart shows it and a tap unfollows.
        assertEquals(true, fragment.dataBinding.likeView.isLiked)
        fragment.dataBinding.likeView.performClick()
        val event = start.server.store.event("aperitivo000000000000000")
        start.waitFor { ("luca00000000000000000000" !in event.followers).takeIf { it } }
        assertFalse(fragment.dataBinding.likeView.isLiked)
        assertEquals(View.VISIBLE, fragment.dataBinding.root.visibility)
    }

    /** A travel carries detail sections: the old screen hands them to the travel detail, whose itinerary opens its own page and whose price card buys. */
    @Test
    fun travelDetailShowsItsSectionsAndOpensTheItinerary() {
        val home = openEvent("puglia000000000000000000")
        fun travelPage() = start.waitFor {
            (home.detail()?.childFragmentManager?.findFragmentById(R.id.newLayout) as? com.obvonor.ui.home.event_detail.EventDetailFragment)
                ?.takeIf { it.binding.title.text.isNotEmpty() }
        }
        val travel = travelPage()
        assertEquals("Weekend in Puglia", travel.binding.title.text.toString())
        assertEquals(View.VISIBLE, home.detail()!!.dataBinding.newLayout.visibility)
        val sections = (travel.binding.sections.adapter as EventDetailAdapter).sections.map { it.type }
        assertFalse(EventDetailSectionType.TravelHeader in sections)
        val position = sections.indexOf(EventDetailSectionType.Itinerary)
        travel.binding.sections.scrollToPosition(position)
        val itinerary = start.waitFor { travel.binding.sections.findViewHolderForAdapterPosition(position) as? EventDetailItineraryViewHolder }
        // luca has a past event to review: home proposes it on start; he closes that sheet first.
        if (home.navController.currentDestination?.id == R.id.proposeReviewBottomSheet) home.navController.popBackStack()
        itinerary.getBinding().discoverButton.performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.travelItineraryFragment } }
        // Back on the page, the price card's own button opens the pre-checkout.
        home.navController.popBackStack()
        val list = travelPage().binding.sections
        val pricing = (list.adapter as EventDetailAdapter).sections.indexOfFirst { it.type == EventDetailSectionType.PricingOptions }
        list.scrollToPosition(pricing)
        val buy = start.waitFor { list.findViewHolderForAdapterPosition(pricing)?.itemView?.findViewById<TextView>(R.id.button)?.takeIf { it.isShown } }
        assertTrue(buy.height > 0)
        buy.performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.preCheckoutFragment } }
    }

    /** A travel page's countdown (as CountdownSectionsCollector puts it first for an event in countDown) stops once the page is closed. */
    @Test
    fun aClosedPagesCountdownStopsTicking() {
        val home = openEvent("puglia000000000000000000")
        val list = start.waitFor {
            (home.detail()?.childFragmentManager?.findFragmentById(R.id.newLayout) as? com.obvonor.ui.home.event_detail.EventDetailFragment)
                ?.binding?.sections?.takeIf { (it.adapter as EventDetailAdapter).sections.isNotEmpty() }
        }
        val adapter = list.adapter as EventDetailAdapter
        adapter.sections = listOf(EventDetailCountdownSection(EventDetailSectionType.Countdown,
            EventDetailCountdownItem(Date(System.currentTimeMillis() + 90_000)))) + adapter.sections
        list.scrollToPosition(0)
        val countdown = start.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.countdown)?.takeIf { it.text.isNotEmpty() } }
        if (home.navController.currentDestination?.id == R.id.proposeReviewBottomSheet) home.navController.popBackStack()
        home.navController.popBackStack()
        start.waitFor { (home.detail() == null && !countdown.isAttachedToWindow).takeIf { it } }
        val shown = countdown.text.toString()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(shown, countdown.text.toString())
    }

    /** Anna's seeded ticket can't be refunded: the refund sheet walks her to "not going", which frees her seat. */
    @Test
    fun aTicketThatCannotBeRefundedEndsInNotGoingAndFreesTheSeat() {
        start.signIn("anna@guests.test", "anna-pass")
        runBlocking { start.get<UserRepository>().refreshMe() }
        val home = start.launch(HomeActivity::class.java).get()
        home.toEventDetailGenderAgeCheck("aperitivo000000000000000")
        walkTheRefundSheet(home)
        start.waitFor { (start.server.store.event("aperitivo000000000000000").participant("anna00000000000000000000") == null).takeIf { it } }
    }

    /** Luca bought his ticket five days ahead, inside the refund window: his page dials the host, and the same sheet refunds it in credits. */
    @Test
    fun aTicketStillInTheRefundWindowIsRefundedInCredits() {
        val event = start.server.store.event("aperitivo000000000000000")
        event.participants += Participant("luca00000000000000000000", "tx-luca")
        start.server.store.users.getValue("giulia000000000000000000").phone = "+393331234567"   // the host's verified phone
        val luca = start.server.store.users.getValue("luca00000000000000000000")
        val credits = luca.paid
        val home = openEvent("aperitivo000000000000000")
        val contact = start.waitFor {
            home.detail()?.dataBinding?.address?.getChildAt(0)?.findViewById<TextView>(R.id.contactDetails)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("+393331234567", contact.text.toString())
        contact.performClick()
        assertEquals("tel:+393331234567", home.startedIntent().dataString)
        walkTheRefundSheet(home)
        start.waitFor { (event.participant("luca00000000000000000000") == null).takeIf { it } }
        assertEquals(credits + event.price, luca.paid, 0.001)
    }

    /** Opens the refund sheet from the event's bottom link and continues through its three steps. */
    private fun walkTheRefundSheet(home: HomeActivity) {
        start.waitFor { home.detail()?.takeIf { it.dataBinding.dateBar.text.isNotEmpty() } }.dataBinding.bottomLink.performClick()
        val sheet = start.waitFor {
            home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<com.obvonor.ui.home.home.event.refund.RefundBottomSheet>()?.firstOrNull()
        }
        for (step in 0..2) {
            start.waitFor {
                sheet.childFragmentManager.findFragmentByTag("f$step")?.view?.findViewById<View>(R.id.continuebtn)?.takeIf { it.isShown }
            }.performClick()
        }
    }

    /** A sold-out event whose host takes requests: the button sends the user's demand and an alert confirms it. */
    @Test
    fun soldOutRequestableEventTakesTheUsersDemand() {
        val event = start.server.store.event("aperitivo000000000000000")
        event.seats = event.sold
        event.onDemand = true
        val home = openEvent("aperitivo000000000000000")
        home.bottomButton(R.string.event_window_buttons_request_on_demand).performClick()
        start.waitFor { ("luca00000000000000000000" in event.demands).takeIf { it } }
        val message = home.getString(R.string.event_window_request_demand_message)
        // She closes the alert and asks again: the host hears of her request once.
        start.waitFor { home.findViewById<TextView>(R.id.snackbar_text)?.takeIf { it.text == message } }
        home.findViewById<View>(R.id.snackbar_action).performClick()
        home.bottomButton(R.string.event_window_buttons_request_on_demand).performClick()
        start.waitFor { home.findViewById<TextView>(R.id.snackbar_text)?.takeIf { it.text == message } }
        assertEquals(1, start.server.store.users.getValue("giulia000000000000000000").notifications.count { it["text"] == "Luca V. asks to join Aperitivo sul Naviglio" })
    }

    /** A join the server refuses shows its reason once: a later reload of the event opens no second sheet. */
    @Test
    fun aRefusedJoinShowsItsReasonOnce() {
        val event = start.server.store.event("aperitivo000000000000000")
        event.ageMax = 25
        val home = openEvent("aperitivo000000000000000")
        home.bottomButton(R.string.event_window_buttons_buy).performClick()
        fun sheets() = home.supportFragmentManager.fragments.filterIsInstance<com.obvonor.ui.InfoBottomSheet>()
        start.waitFor { sheets().firstOrNull { it.arguments?.getString("title") == home.getString(R.string.event_window_panels_join_error_title) } }
        sheets().forEach { it.dismiss() }
        event.title = "Aperitivo sul Naviglio, again"
        home.detail()!!.viewModel.refreshCurrentEvent()
        start.waitFor { home.detail()?.dataBinding?.dateBar?.takeIf { it.text == event.title } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(sheets().isEmpty())
    }

    /** A ticket holder joins an online event's room once its location time has passed; with no app for the room, the provider's guide opens. */
    @Test
    fun joinTheRoomOpensTheOnlineRoomAfterTheLocationTime() {
        val home = openTheOnlineClassWithATicket()
        val button = home.bottomButton(R.string.event_window_buttons_join_the_room)
        button.performClick()
        assertEquals(start.server.store.baseUrl + "/static/guide", home.startedIntent().dataString)
        // A room app is installed (addResolveInfoForIntent's lookup needs a newer Guava than the build's).
        val roomApp = ComponentName("example.meet", "example.meet.Room")
        shadowOf(home.packageManager).addActivityIfNotPresent(roomApp)
        shadowOf(home.packageManager).addIntentFilterForActivity(roomApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https"); addDataAuthority("meet.example", null) })
        button.performClick()
        val intent = home.startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://meet.example/pasta", intent.dataString)
    }

    /** Once the online class's room is unlocked, its banner scrolls the page to the room, whose guide opens and password is copied. */
    @Test
    fun theUnlockedOnlineRoomOpensItsGuideAndCopiesItsPassword() {
        val home = openTheOnlineClassWithATicket()
        val page = start.waitFor { home.detail()?.dataBinding?.takeIf { it.locationUnlocked.isShown && it.onlineRoom.isShown } }
        // The banner's row takes the tap; the page scrolls smoothly, one step each drawn frame (computeScroll).
        page.locationUnlocked.getChildAt(0).performClick()
        start.waitFor { page.scrollView.run { computeScroll(); takeIf { scrollY > 0 && scrollY == page.onlineRoom.top } } }
        page.onlineRoom.findViewById<View>(R.id.providerGuide).performClick()
        assertEquals(start.server.store.baseUrl + "/static/guide", home.startedIntent().dataString)
        page.onlineRoom.findViewById<View>(R.id.pwdContainer).performClick()
        val clipboard = home.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("tagliatelle", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val message = home.getString(R.string.event_window_labels_location_online_password_into_clipboard)
        start.waitFor { home.findViewById<TextView>(R.id.snackbar_text)?.takeIf { it.text == message } }
    }

    /** An event with two hosts lists them both; a host's row opens that host's profile. */
    @Test
    fun aCoHostsRowOpensThatHostsProfile() {
        start.server.store.event("aperitivo000000000000000").cohosts += "marco0000000000000000000"
        val home = openEvent("aperitivo000000000000000")
        val rows = start.waitFor { home.detail()?.dataBinding?.coHosts?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 2 } }
        rows.getChildAt(1).performClick()
        val profile = start.waitFor { home.screen() as? ComehomerProfileFragment }
        assertEquals("marco0000000000000000000", ComehomerProfileFragmentArgs.fromBundle(profile.requireArguments()).comehomerId)
    }

    /** A user without gender (or birthdate) is sent through the age and gender sheet before the event opens. */
    @Test
    fun userWithoutGenderMeetsTheAgeAndGenderGateFirst() {
        start.server.store.users.getValue("luca00000000000000000000").gender = null
        // No past event waits for his review: home's review prompt would open above the gate.
        start.server.store.events.getValue("brunch000000000000000000").participants.removeIf { it.userId == "luca00000000000000000000" }
        val home = openEvent("aperitivo000000000000000")
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.ageGenderBottomSheet } }
        assertEquals(null, home.detail())
    }

    /** The Events tab's favourites list is the events the user follows, as the backend keeps them. */
    @Test
    fun favouritesListTheFollowedEvents() {
        start.signIn("luca@guests.test", "luca-pass")
        val repository = start.get<UserRepository>()
        runBlocking { EventsViewModel(repository).updateFavourites() }
        assertEquals(listOf("aperitivo000000000000000"), repository.favorites.value.map { it.id })
    }

    /** An event with a co-host lists both hosts, each row with its name, where a single host would show. */
    @Test
    fun anEventWithACoHostListsBothHosts() {
        start.server.store.event("aperitivo000000000000000").cohosts += "marco0000000000000000000"
        val home = openEvent("aperitivo000000000000000")
        val hosts = start.waitFor {
            home.detail()?.dataBinding?.coHosts?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.isShown && it.childCount == 2 }
        }
        val names = (0 until hosts.childCount).map { hosts.getChildAt(it).findViewById<TextView>(R.id.host_name).text.toString() }
        assertEquals(listOf("Giulia R.", "Marco B."), names)
    }

    /** The host's description links words to the map and gives the menu's address bare: both are links. */
    @Test
    fun aDescriptionKeepsItsLinkedWordsBesideItsBareAddresses() {
        start.server.store.event("aperitivo000000000000000").description =
            "Meet by <a href=\"https://example.com/map\">the canal</a>; the menu is at https://example.com/bar"
        val home = openEvent("aperitivo000000000000000")
        val text = start.waitFor {
            (home.detail()?.dataBinding?.description?.getChildAt(0) as ViewGroup?)?.findViewById<TextView>(R.id.description)
                ?.text?.takeIf { it.contains("the canal") } as? Spanned
        }
        assertEquals(listOf("https://example.com/map", "https://example.com/bar"),
            text.getSpans(0, text.length, URLSpan::class.java).sortedBy { text.getSpanStart(it) }.map { it.url })
    }
}
