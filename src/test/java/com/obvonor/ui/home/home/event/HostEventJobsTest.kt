package com.obvonor.ui.home.home.event

import android.app.Application
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.model.RegisteredParticipant
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.tapCalendarDay
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.obvonor.ui.home.home.event.cancel_event.CancelEventBottomSheet
import com.obvonor.ui.home.home.event.cohost_request.CohostRequestFragment
import com.obvonor.utils.OptionPickerBottomSheet
import com.obvonor.ui.home.home.event.reschedule.RescheduleEventFragment
import com.obvonor.ui.home.home.event.reschedule.RescheduleEventFragmentArgs
import com.obvonor.ui.home.home.event.users_checklist.UsersChecklistFragment
import com.obvonor.ui.home.home.event.event_followers.EventFollowersFragment
import com.obvonor.ui.home.home.event.users_checklist.UsersChecklistViewModel
import com.obvonor.repos.user.UserRepository
import java.time.LocalTime
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.coroutines.runBlocking
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Host jobs on one event: reschedule, cancel, check participants in, accept a co-host invitation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostEventJobsTest {
    @get:Rule val start = AppStart()
    private lateinit var home: HomeActivity

    private fun openHomeAsGiulia() {
        start.signIn("giulia@hosts.test", "giulia-pass")
        runBlocking { start.get<UserRepository>().refreshMe() } // as the splash does before it opens home
        home = start.launch(HomeActivity::class.java).get()
        start.waitFor { home.navController.currentDestination }
    }

    private fun current(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)
        ?.childFragmentManager?.fragments?.lastOrNull()

    private inline fun <reified F : Fragment> shown(): F = start.waitFor { current() as? F }

    // What OptionPickerBottomSheet hands back to the screen that opened it when a reason row is tapped.
    private fun pickReason(screen: Fragment, reason: String) =
        screen.childFragmentManager.setFragmentResult("OPTION_PICKER_REQUEST_CODE", bundleOf("OPTION_PICKER_RESULT_KEY" to reason))

    @Test
    fun theHostMovesAnEventToAnotherDayAndNewHours() {
        openHomeAsGiulia()
        home.navController.navigate(R.id.rescheduleEventFragment, RescheduleEventFragmentArgs("aperitivo000000000000000", "2 changes left").toBundle())
        val screen = shown<RescheduleEventFragment>()
        val view = screen.requireView()
        start.waitFor { view.findViewById<EditText>(R.id.start).text.takeIf { it.isNotEmpty() } }
        assertFalse(view.findViewById<android.view.View>(R.id.button).isEnabled)
        val event = start.server.store.events.getValue("aperitivo000000000000000")
        // The calendar opens on the event's day as the device reads it; the host picks a neighbouring day of that month.
        val day = event.start.atZone(ZoneId.systemDefault()).toLocalDate()
        val target = day.plusDays(1).takeIf { it.month == day.month } ?: day.minusDays(1)
        start.tapCalendarDay(view.findViewById(R.id.calendarView), target)
        pickReason(screen, home.getString(R.string.event_reschedule_cancellation_reason_1))
        view.findViewById<EditText>(R.id.start).setText("10:00")
        view.findViewById<EditText>(R.id.end).setText("13:00")
        view.findViewById<android.view.View>(R.id.button).performClick()

        start.waitFor { event.start.atZone(ZoneId.of(event.timezone)).takeIf { it.toLocalTime() == LocalTime.of(10, 0) } }
        assertEquals(target, event.start.atZone(ZoneId.of(event.timezone)).toLocalDate())
        assertEquals(LocalTime.of(13, 0), event.end.atZone(ZoneId.of(event.timezone)).toLocalTime())
        start.waitFor { home.navController.currentDestination?.takeIf { it.id != R.id.rescheduleEventFragment } }
        // Anna, a guest, is told the reason in the words the host picked.
        assertEquals("Aperitivo sul Naviglio: Bad weather", start.server.store.users.getValue("anna00000000000000000000").notifications.first()["text"])
    }

    /** A delete key's press and release count as one delete: the next digit typed stays. */
    @Test
    fun theHourFieldKeepsTheDigitTypedAfterADelete() {
        openHomeAsGiulia()
        home.navController.navigate(R.id.rescheduleEventFragment, RescheduleEventFragmentArgs("aperitivo000000000000000", "2 changes left").toBundle())
        val field = shown<RescheduleEventFragment>().requireView().findViewById<EditText>(R.id.start)
        start.waitFor { field.text.takeIf { it.isNotEmpty() } }
        field.setText("1")
        field.append("2")
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL))
        field.append("3")
        assertEquals("13:", field.text.toString())
    }

    // The edit page opens from the event detail, which is not in the build yet: the screen is opened with the
    // URL that detail builds; the form is posted as the page would post it, and the page's redirect goes through
    // the screen's web view client (Robolectric's web view loads nothing).
    @Test
    fun theHostEditsAnEventInTheWebOrganiserAndTheScreenCloses() {
        openHomeAsGiulia()
        val token = start.get<UserRepository>().accessToken
        val url = "${getKoin().getProperty("frontendUrl")}/app/events/aperitivo000000000000000/edit?section=info&agent=app&auth=$token"
        home.navController.navigate(R.id.editEventFragment, EditEventFragmentArgs("Manage", url).toBundle())
        val screen = shown<EditEventFragment>()
        val web = screen.requireView().findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals(url, org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)

        val saved = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(okhttp3.Request.Builder().url(url)
            .post(okhttp3.FormBody.Builder().add("auth", token).add("title", "Aperitivo in Darsena").build()).build()).execute()
        val next = url.toHttpUrl().resolve(saved.header("Location")!!).toString()
        org.robolectric.Shadows.shadowOf(web).webViewClient.shouldInterceptRequest(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals("Aperitivo in Darsena", start.server.store.events.getValue("aperitivo000000000000000").title)
        start.waitFor { home.navController.currentDestination?.takeIf { it.id != R.id.editEventFragment } }
    }

    private fun detail(): EventDetailOldFragment = start.waitFor {
        (current() as? EventDetailOldFragment)?.takeIf { it.isResumed && it.dataBinding.dateBar.text.isNotEmpty() }
    }

    /** Giulia opens the page of her event [eventId], as a tap on its card does. */
    private fun openHerEvent(eventId: String): EventDetailOldFragment {
        openHomeAsGiulia()
        home.toEventDetailGenderAgeCheck(eventId)
        return detail()
    }

    private fun EventDetailOldFragment.tapBottomButton(text: Int) =
        start.waitFor { dataBinding.bottomButton.takeIf { it.text.toString() == home.getString(text) } }.performClick()

    // Taps the row of the option picker that [screen] shows.
    private fun tapOption(screen: Fragment, label: String) {
        val list = start.waitFor {
            screen.childFragmentManager.fragments.filterIsInstance<OptionPickerBottomSheet>().lastOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 0 }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.label).text.toString() == label }.performClick()
    }

    @Test
    fun theHostCancelsAnEventFromItsPageAndItsGuestsAreReleased() {
        val page = openHerEvent("aperitivo000000000000000")
        page.tapBottomButton(R.string.event_window_buttons_manage)
        tapOption(page, home.getString(R.string.edit_event_menu_cancel_event))
        val sheet = start.waitFor { page.childFragmentManager.fragments.filterIsInstance<CancelEventBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        sheet.requireView().findViewById<android.view.View>(R.id.reasonPicker).performClick()
        tapOption(sheet, home.getString(R.string.event_reschedule_cancellation_reason_2))
        sheet.requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()

        val event = start.server.store.events.getValue("aperitivo000000000000000")
        // The stand-in marks the event canceled before it releases the guests: wait for both.
        start.waitFor { event.takeIf { it.canceled && it.participants.isEmpty() } }
        // Anna, its guest, is told why in the words the host picked.
        val told = start.server.store.users.getValue("anna00000000000000000000").notifications
        assertEquals("Aperitivo sul Naviglio has been canceled: Too few participants", start.waitFor { told.firstOrNull()?.get("text") })
        start.waitFor { page.childFragmentManager.fragments.filterIsInstance<CancelEventBottomSheet>().isEmpty().takeIf { it } }
    }

    // The page of a past event offers to duplicate it in the web organiser; the form is posted as the page posts it
    // (to its own URL, copyFrom and all), and the copy then lists among the host's upcoming events with its cover.
    @Test
    fun theHostDuplicatesAPastEventAndTheCopyKeepsItsCoverPlaceAndCategories() {
        openHerEvent("brunch000000000000000000").tapBottomButton(R.string.event_window_buttons_duplicate)
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.webViewFragment } }
        val url = home.navController.currentBackStackEntry!!.arguments!!.getString("webViewUriKey")!!
        val day = java.time.Instant.now().plus(java.time.Duration.ofDays(5)).truncatedTo(java.time.temporal.ChronoUnit.HOURS)
        val form = okhttp3.FormBody.Builder().add("auth", start.get<UserRepository>().accessToken).add("title", "Brunch in Brera again")
            .add("start", "$day").add("end", "${day.plus(java.time.Duration.ofHours(3))}").build()
        val saved = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(okhttp3.Request.Builder().url(url).post(form).build()).execute()
        assertEquals(303, saved.code)
        val source = start.server.store.events.getValue("brunch000000000000000000")
        val copy = start.server.store.events.values.single { it.title == "Brunch in Brera again" }
        assertEquals(listOf(source.covers, source.address, source.categories), listOf(copy.covers, copy.address, copy.categories))

        home.navController.navigate(R.id.hostEventsFragment, bundleOf("eventType" to com.obvonor.repos.user.EventType.scheduled))
        val list = shown<com.obvonor.ui.home.menu.HostEventsFragment>()
        fun texts(v: View?): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_items)
        // Its row binds, cover and all, once the host scrolls to it.
        start.waitFor { texts(rows).takeIf { "Brunch in Brera again" in it }.also { if (it == null) rows.scrollBy(0, rows.height / 2) } }
    }

    /** From her started brunch's page, the checklist button opens its guest list. */
    @Test
    fun theHostChecksInAGuestBySwipingTheRow() {
        val page = openHerEvent("brunch000000000000000000")
        start.waitFor { page.dataBinding.checklist.findViewById<android.view.View>(R.id.goToChecklist).takeIf { it.isShown } }.performClick()
        val screen = shown<UsersChecklistFragment>()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_participants)
        start.waitFor { list.findViewHolderForAdapterPosition(0) }
        val guest = (screen.adapter.items[0] as RegisteredParticipant).user.id
        val viewModel = screen.getViewModel<UsersChecklistViewModel> { parametersOf("brunch000000000000000000") }
        UsersChecklistFragment.SwipeCallback(home, screen.adapter, viewModel)
            .onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)

        val participant = start.server.store.events.getValue("brunch000000000000000000").participants.first { it.userId == guest }
        start.waitFor { participant.showed.takeIf { it == "showed" } }
        start.waitFor { (screen.adapter.items[0] as RegisteredParticipant).takeIf { it.presenceStatus == ParticipantPresenceStatus.ShowedUp } }
    }

    /** The host's page shows her event's address; its "see followers" row lists the people who follow it. */
    @Test
    fun theHostListsHerEventsFollowers() {
        val page = openHerEvent("aperitivo000000000000000")
        // The section's own view carries the id of the address line inside it.
        val address = start.waitFor { page.dataBinding.address.getChildAt(0).findViewById<TextView>(R.id.address).text.toString().ifEmpty { null } }
        assertEquals("Alzaia Naviglio Grande 10", address)
        val row = start.waitFor { page.dataBinding.seeFollowers.takeIf { it.isShown } }.getChildAt(0)
        assertTrue(row.height > 0)
        row.performClick()
        val list = shown<EventFollowersFragment>().requireView().findViewById<RecyclerView>(R.id.followersList)
        start.waitFor { list.getChildAt(0)?.findViewById<android.widget.TextView>(R.id.name)?.takeIf { it.text.startsWith("Luca") } }
    }

    @Test
    fun anInvitedHostAcceptsToCoHostFromTheEventPage() {
        val event = start.server.store.events.getValue("cena00000000000000000000")
        event.cohostRequests["giulia000000000000000000"] = mapOf("inviter_id" to "marco0000000000000000000", "payment_type" to "split",
            "expiring_date" to start.server.store.date(java.time.Instant.now().plus(java.time.Duration.ofDays(2))))
        val page = openHerEvent("cena00000000000000000000")
        start.waitFor { page.dataBinding.cohostRequest.takeIf { it.visibility == android.view.View.VISIBLE } }
        val panel = page.childFragmentManager.findFragmentById(R.id.cohost_request) as CohostRequestFragment
        start.waitFor { panel.binding.title.text.takeIf { it.isNotEmpty() } }
        panel.binding.acceptButton.performClick()
        start.waitFor { event.cohosts.takeIf { "giulia000000000000000000" in it } }
        assertFalse("giulia000000000000000000" in event.cohostRequests)
        start.waitFor { page.dataBinding.cohostRequest.takeIf { it.visibility == android.view.View.GONE } }
    }
}
