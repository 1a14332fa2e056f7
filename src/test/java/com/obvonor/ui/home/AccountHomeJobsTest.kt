/*
 * Exercises a signed-in guest's account flows against the test server behind the AppStart rule:
 * following suggested people, rebinding a terms row, accepting updated terms, logging out and
 * deleting the account. Most tests first edit the server's store (followed users, accepted
 * policies, event participants) so the app meets the case under test. They then sign in and
 * refresh the user before launching an activity, because the screens read the loaded user. Each
 * step is a real view tap, and each wait passes waitFor a lambda that gives null until the
 * expected view, destination or store change exists.
 */
package com.obvonor.ui.home

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Tos
import com.obvonor.model.TosType
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.Participant
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.suggested.SuggestedActivity
import com.obvonor.ui.tos.TosAdapter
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

/** Account jobs of a signed-in user: suggested people, updated terms, log out, delete account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountHomeJobsTest {
    /**
     * JUnit builds a new instance of this class, and so a new rule, for each test method.
     */
    @get:Rule val start = AppStart()

    /**
     * A getter, so each use looks the user up in the store as it is now; getValue throws if the id
     * is absent.
     */
    private val luca get() = start.server.store.users.getValue("luca00000000000000000000")

    /** Signed in as the splash leaves it: token kept and the user loaded. */
    private fun signInLuca() {
        start.signIn("luca@guests.test", "luca-pass")
        // Loads the user into the repository so that the activity launched next finds it.
        runBlocking { start.get<UserRepository>().refreshMe() }
    }

    /**
     * The cast throws if the view at navHost is not a NavHostFragment; the last child fragment is
     * the destination on top, and the result is null before the host has one.
     */
    private fun shown(host: androidx.fragment.app.FragmentActivity, navHost: Int): Fragment? =
        (host.supportFragmentManager.findFragmentById(navHost) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun followSuggestedPeopleThenHome() {
        // Starting with nobody followed lets the last assertion compare only what this test
        // follows.
        luca.followed.clear()
        signInLuca()
        val suggested = start.launch(SuggestedActivity::class.java).get()
        // The suggestion list is looked up only after this tap, in whatever fragment the suggested
        // nav host then shows.
        suggested.findViewById<View>(R.id.notNow).performClick()
        val list = start.waitFor { shown(suggested, R.id.suggested_nav_host_fragment)?.view?.findViewById<RecyclerView>(R.id.rvSuggested) }
        val first = start.waitFor { list.findViewHolderForAdapterPosition(0) }.itemView
        // The !! assumes every position has a bound holder, i.e. all suggestions are laid out at
        // once.
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString() }
        // Every suggestion comes preselected; a tap leaves the first one out.
        first.performClick()
        // The follow button is outside the list, so it is found from the root view.
        list.rootView.findViewById<View>(R.id.follow).performClick()

        // Waits until the next started activity is HomeActivity.
        assertEquals(HomeActivity::class.java.name, start.waitFor { shadowOf(suggested).nextStartedActivity?.component?.className })
        // With a single name, drop(1) would leave an empty set that an empty followed map would
        // also match.
        assertTrue(names.size > 1)
        // Followed keys are user ids mapped to display names; for names [A, B, C], the expected
        // set is {B, C}.
        assertEquals(names.drop(1).toSet(), luca.followed.keys.map { start.server.store.users.getValue(it).displayName }.toSet())
    }

    @Test
    fun aTermsRowBoundAgainDoesNotToggleTheTermsItShowedBefore() {
        val accepted = mutableListOf<Tos>()
        val adapter = TosAdapter(onChecked = { accepted += it })
        fun tos(type: TosType) = Tos(type, type.value, "1", "https://terms.example/${type.value}", null)
        // Each item pairs a Tos with its checked state: the first checked, the second not.
        adapter.items = listOf(tos(TosType.Guest) to true, tos(TosType.Host) to false)
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Obvonor)), 0)
        // Binding one holder to position 0 and then 1 is what recycling does; if the first
        // binding's checkbox listener still reacted when the checkbox took the second row's
        // unchecked state, onChecked would fire.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(emptyList<Tos>(), accepted)
    }

    /** Luca's past brunch waits for his review, and home shows that sheet over everything; take it away. */
    private fun noPendingReview() = start.server.store.events.getValue("brunch000000000000000000").participants.removeIf { it.userId == "luca00000000000000000000" }

    @Test
    fun acceptUpdatedTermsWhenHomeFindsThem() {
        // Without an accepted version of the guest terms, home routes to the terms screen.
        luca.policies.remove("tos-guest")
        noPendingReview()
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        val tos = start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.tosFragment }
            ?.let { shown(home, R.id.home_nav_host_fragment)?.view?.findViewById<RecyclerView>(R.id.tosses) } }
        val row = start.waitFor { tos.findViewHolderForAdapterPosition(0) }.itemView
        // setChecked notifies any OnCheckedChangeListener, so this counts as checking the first
        // row.
        row.findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        tos.rootView.findViewById<View>(R.id.acceptButton).performClick()
        // Accepting stores the version under the policy's key on the server; the wait returns it
        // once present.
        assertEquals("1", start.waitFor { luca.policies["tos-guest"] })
    }

    @Test
    fun logOutFromTheProfileForgetsTheUserAndOpensAuthentication() {
        noPendingReview()
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        home.navigate(HomeNavGraphDirections.toMyProfile())
        val list = start.waitFor { shown(home, R.id.home_nav_host_fragment)?.takeIf { home.navController.currentDestination?.id == R.id.profileFragment }
            ?.view?.findViewById<RecyclerView>(R.id.recycler_profile)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The sign-out row is searched only among laid-out children, so the list scrolls to its
        // end first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val signOut = home.getString(R.string.menu_window_labels_signout)
        // findViewsWithText matches case-insensitively on contained text, so the first child
        // holding the sign-out label anywhere inside is taken.
        val row = start.waitFor { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { v -> ArrayList<View>().also { v.findViewsWithText(it, signOut, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
        // logout() restarts the app 500 ms later (the process ends there); the test stops before.
        val token = start.get<UserRepository>().accessToken
        row.performClick()
        // Asserted without a wait: the user must be cleared by the time the click returns.
        assertEquals(null, start.get<UserRepository>().user.value)
        // The 400 passed here stays below the 500 ms restart noted above.
        assertEquals(AuthenticationActivity::class.java.name, start.waitFor(400) { shadowOf(home).nextStartedActivity?.component?.className })
        assertTrue(home.isFinishing)
        assertTrue(start.get<UserRepository>().accessToken != token)   // the kept token is gone
    }

    @Test
    fun deleteAccountOnlyWithoutUpcomingEvents() {
        noPendingReview()
        // Booking Luca into the walk gives him an upcoming event.
        start.server.store.events.getValue("walk00000000000000000000").participants += Participant("luca00000000000000000000", "test")
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        // Navigates anew on each call, so the second sheet reads the store after Luca leaves all
        // events.
        fun openSheet(): View {
            home.navigate(HomeNavGraphDirections.toDeleteAccount())
            return start.waitFor { shown(home, R.id.home_nav_host_fragment)?.takeIf { home.navController.currentDestination?.id == R.id.confirmDeleteAccountBottomSheet }?.view }
        }
        // Booked into an upcoming walk: the sheet says why and only closes.
        var sheet = openSheet()
        // ifEmpty { null } keeps the wait going until the sheet has filled in its subtitle.
        assertEquals("You have upcoming events: cancel them before deleting your account",
            start.waitFor { sheet.findViewById<TextView>(R.id.deleteSubtitle).text.toString().ifEmpty { null } })
        assertEquals(home.getString(R.string.common_labels_close), sheet.findViewById<TextView>(R.id.button).text.toString())
        sheet.findViewById<View>(R.id.button).performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id != R.id.confirmDeleteAccountBottomSheet } }
        assertTrue("luca00000000000000000000" in start.server.store.users)

        // Removes Luca from every event, not just the walk.
        start.server.store.events.values.forEach { e -> e.participants.removeIf { it.userId == "luca00000000000000000000" } }
        sheet = openSheet()
        // Waiting for the subtitle lets the sheet finish its check, so the tap then deletes
        // instead of closing.
        start.waitFor { sheet.findViewById<TextView>(R.id.deleteSubtitle).text.toString().ifEmpty { null } }
        sheet.findViewById<View>(R.id.button).performClick()
        start.waitFor { "luca00000000000000000000".takeIf { it !in start.server.store.users } }
        // The store's token map holds user ids as values; none may still point at Luca.
        assertFalse(start.server.store.tokens.containsValue("luca00000000000000000000"))
    }
}
