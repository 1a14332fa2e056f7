package com.obvonor.ui.home.menu.host

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import androidx.paging.PagingSource
import com.obvonor.repos.user.EventType
import com.obvonor.repos.user.UserApi
import com.obvonor.ui.home.profile.events_organized.HostEventsDataSource
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.runBlocking
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.submitWebForm
import com.obvonor.ui.home.menu.BecomeHostCityPickerBottomSheet
import com.obvonor.ui.home.menu.HostSectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Host jobs from the host section of the bottom bar: become a host, the host panel, the web organiser, hosted events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostPanelJobsTest {
    @get:Rule val start = AppStart()
    private lateinit var home: HomeActivity

    private fun openHome(email: String, password: String) {
        start.signIn(email, password)
        runBlocking { start.get<UserRepository>().refreshMe() } // as the splash does before it opens home
        home = start.launch(HomeActivity::class.java).get()
    }

    private fun current(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)
        ?.childFragmentManager?.fragments?.lastOrNull()

    private inline fun <reified F : Fragment> shown(): F = start.waitFor { current() as? F }


    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openHostSection() {
        start.waitFor { home.navController.currentDestination }
        home.navController.navigate(R.id.host_section)
    }

    @Test
    fun aGuestAsksToBecomeAHostFromACityAndGetsTheApplicationPage() {
        openHome("anna@guests.test", "anna-pass")
        openHostSection()
        val section = shown<HostSectionFragment>()
        val apply = section.requireView().findViewById<View>(R.id.to_apply_form)
        start.waitFor { apply.takeIf { (it.parent as View).isShown } }
        apply.performClick()
        val picker = start.waitFor { section.childFragmentManager.findFragmentByTag("cityPicker") as? BecomeHostCityPickerBottomSheet }
        val cities = start.waitFor { picker.view?.findViewById<RecyclerView>(R.id.cities)?.takeIf { it.childCount == 3 } }
        cities.getChildAt(0).performClick()
        val page = start.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!, page.dataString!!.contains("/app/hosts/become-host?auth="))
    }

    @Test
    fun aHostIsSentOnToThePanelWithStatsAndTheOrganiserPage() {
        openHome("giulia@hosts.test", "giulia-pass")
        openHostSection()
        val panel = shown<MenuHostFragment>()
        // The panel puts back the scroll of the last visit (kept for the process): the header is at the top.
        val menu = panel.requireView().findViewById<RecyclerView>(R.id.host_menu_recycler)
        start.waitFor { menu.scrollToPosition(0); texts(panel.requireView()).takeIf { "Hi Giulia" in it && "3 events, 3 guests" in it } }
        // The guests stat, read as fractions, against its minimum of half the seats; the bonus rows below it.
        val seen = mutableSetOf<String>()
        start.waitFor {
            seen += texts(menu)
            seen.takeIf { "+50%" in it && "Bring a friend, get 10 €" in it }.also { if (it == null) menu.scrollBy(0, menu.height / 3) }
        }

        // The organise button opens the web organiser under frontendUrl, signed with the user's token.
        panel.requireView().findViewById<View>(R.id.organize).performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.webViewFragment } }
        val url = home.navController.currentBackStackEntry!!.arguments!!.getString("webViewUriKey")!!
        val frontend = getKoin().getProperty<String>("frontendUrl")
        assertTrue(url, url.startsWith("$frontend/app/hosts/events/organize?auth="))
        assertEquals("giulia000000000000000000", start.server.store.tokens[Uri.parse(url).getQueryParameter("auth")])
        // The organiser's form as the page posts it: the new event gets a cover, which the host's lists show.
        val day = java.time.Instant.now().plus(java.time.Duration.ofDays(3)).truncatedTo(java.time.temporal.ChronoUnit.HOURS)
        submitWebForm(current()!!.requireView().findViewById(R.id.webview),
            "title" to "Cena di Natale", "start" to "$day", "end" to "${day.plus(java.time.Duration.ofHours(3))}")
        assertTrue(start.server.store.events.values.single { it.title == "Cena di Natale" }.covers.isNotEmpty())
        // "Event published": the organiser closes on its done page, back to the panel.
        shown<MenuHostFragment>()
    }

    @Test
    fun theHostOpensTheUpcomingEventsFromThePanel() {
        openHome("giulia@hosts.test", "giulia-pass")
        openHostSection()
        val panel = shown<MenuHostFragment>()
        val menu = panel.requireView().findViewById<RecyclerView>(R.id.host_menu_recycler)
        val upcoming = home.getString(R.string.host_window_upcoming_events)
        // The header, stats and bonus rows load in above the menu and can push it below the screen: once they
        // stand, scroll on until the row shows.
        start.waitFor { texts(menu).takeIf { "Hi Giulia" in it && "3 events, 3 guests" in it } }
        val row = start.waitFor {
            (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { upcoming in texts(it) }
                .also { if (it == null) menu.scrollBy(0, menu.height / 3) }
        }
        row.performClick()
        val list = shown<com.obvonor.ui.home.menu.HostEventsFragment>()
        start.waitFor { texts(list.requireView()).takeIf { "Pasta fresca online" in it } }
        assertEquals(listOf("Pasta fresca online", "Aperitivo sul Naviglio"), list.adapter.snapshot().items.map { it.title })
    }

    @Test
    fun aHostIsToldOfAChangeOfHostStateOnOpeningHome() {
        openHome("giulia@hosts.test", "giulia-pass")
        val notice = start.waitFor { home.supportFragmentManager.findFragmentByTag("StateUpdateDialogFragment")
            as? com.obvonor.ui.home.menu.host.state_update.StateUpdateDialogFragment }
        val shown = start.waitFor { notice.view?.let { texts(it) }?.takeIf { it.any { t -> t.startsWith("Average rating") } } }
        assertTrue(shown.toString(), shown.any { it == "You are a superhost" || it == "Keep going" })
    }

    // The list screen pages its events from this source by type: past and upcoming events stay apart.
    @Test
    fun theHostSeesUpcomingAndPastEventsApart() {
        start.signIn("giulia@hosts.test", "giulia-pass")
        fun titles(type: EventType) = runBlocking {
            (HostEventsDataSource(start.get<UserApi>(), type).load(PagingSource.LoadParams.Refresh(null, 10, false))
                as PagingSource.LoadResult.Page).data.map { it.title }
        }
        assertEquals(listOf("Pasta fresca online", "Aperitivo sul Naviglio"), titles(EventType.scheduled))
        assertEquals(listOf("Brunch in Brera"), titles(EventType.ended))
    }
}
