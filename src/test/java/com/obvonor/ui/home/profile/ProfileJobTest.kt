/*
 * Runs three profile tests. The first edits the name and bio in the profile editor and checks the
 * server user. The second follows the Profile tab's become-host card to the menu, comes back, then
 * follows the become-host row to the web view that opens the become-host page. The third shows
 * that the profile list reloads after the activity is stopped and restarted while server data
 * changed. Rows are found by text among attached children, so a list must be scrolled before a row
 * further down can be found.
 */
package com.obvonor.ui.home.profile

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.auth.location.LanguageListAdapter
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.menu.MenuFragment
import com.obvonor.ui.home.tapTab
import com.obvonor.ui.home.withText
import com.obvonor.widgets.HostPanelRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My profile, then editing my name and bio; the Profile tab and the menu it leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun viewMyProfileAndEditNameAndBio() {
        val (_, edit) = start.lucasProfileEditor()   // the profile shows his name first
        val root = edit.requireView()
        // The name field fills only once the profile has loaded, so the languages are read after
        // that.
        start.waitFor { root.findViewById<EditText>(R.id.name).text.toString().ifEmpty { null } }
        // Luca speaks Italian: the languages list marks it chosen, as his stored code is one of the app's.
        val languages = root.findViewById<RecyclerView>(R.id.languages).adapter as LanguageListAdapter
        // Each item pairs a language with a selected flag. ifEmpty returns null, so polling
        // continues until at least one language is selected.
        assertEquals(listOf("IT"), start.waitFor { languages.items.filter { it.second }.map { it.first.code }.ifEmpty { null } })
        root.findViewById<EditText>(R.id.name).setText("Lucas")
        root.findViewById<EditText>(R.id.bio).setText("Dinners and long walks")
        root.findViewById<android.view.View>(R.id.save).tap()
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // Waits for the description to reach the server. The name is checked after that, on the
        // assumption that the same save writes both.
        start.waitFor { luca.description }
        assertEquals("Lucas", luca.name)
    }

    /** The Profile tab shows my profile with the bottom bar; its "Become a host" card and row lead to the menu and its become-host page. */
    @Test
    fun profileTabShowsMyProfileAndLeadsToBecomingAHost() {
        val home = start.homeAsLuca()
        home.tapTab(R.id.profileFragment)
        val becomeHost = home.getString(R.string.profile_window_labels_cards_host_title)
        // The card must be at adapter position 0 and carry the become-host title; otherwise takeIf
        // yields null and the wait goes on.
        val card = start.waitFor { (start.shown(home) as? ProfileFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_profile)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.withText(becomeHost) != null } }
        card.tap()
        start.waitFor { start.shown(home) as? MenuFragment }
        // Back returns from the menu to the profile, which must reload its list before the next
        // lookup.
        home.onBackPressedDispatcher.onBackPressed()
        val list = start.waitFor { (start.shown(home) as? ProfileFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_profile)
            ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The bottom navigation bar stays visible on the Profile tab.
        assertTrue(home.navView.isShown)
        // Scrolling to the last item lays out the lower rows, because only attached children are
        // searched below.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // findViewsWithText fills the list passed to it. A row matches when it is a HostPanelRow
        // holding the become-host text.
        val row = start.waitFor { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { v -> v is HostPanelRow && ArrayList<View>().also { v.findViewsWithText(it, becomeHost, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
        row.tap()
        val menu = start.waitFor { start.shown(home) as? MenuFragment }
        menu.requireView().findViewById<View>(R.id.become_host).tap()
        // The become-host button leads to the web view destination.
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.webViewFragment } }
        // The page address is passed as the "webViewUriKey" argument, and it must point at the
        // become-host path.
        assertTrue(home.navController.currentBackStackEntry!!.arguments!!.getString("webViewUriKey")!!.contains("/app/hosts/become-host?"))
    }

    /** Luca leaves the app from his profile and comes back once a review waits: its row shows the count. */
    @Test
    fun profileListFollowsAChangeAfterLeavingTheAppAndComingBack() {
        // Unlike homeAsLuca, the setup is done by hand, because the skipped review is removed
        // again later.
        start.server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
        start.signIn("luca@guests.test", "luca-pass")
        // The signed-in user is refreshed before home launches, as homeAsLuca does.
        runBlocking { start.get<UserRepository>().refreshMe() }
        val app = start.launch(HomeActivity::class.java)
        val profile = start.open<ProfileFragment>(app.get(), HomeNavGraphDirections.toMyProfile())
        val list = profile.dataBinding.recyclerProfile
        val pending = app.get().getString(R.string.profile_window_buttons_pending_reviews)
        // Waits until the list shows the pending-reviews row.
        start.waitFor { list.withText(pending) }
        // Pausing and then stopping stands for leaving the app; the server data changes while the
        // activity is stopped.
        app.pause().stop()
        start.server.store.skippedReviews -= "brunch000000000000000000" to "luca00000000000000000000"
        // After restart and resume, the row must show a count of 1, so the list must reload from
        // the server.
        app.restart().resume()
        start.waitFor { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it is HostPanelRow && it.withText(pending) != null }?.withText("1") }
    }
}
