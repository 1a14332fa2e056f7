package com.obvonor.ui.home

import android.app.Application
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.suggested.SuggestedActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account jobs of a signed-in user: suggested people, updated terms, log out, delete account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountHomeJobsTest {
    @get:Rule val start = AppStart()

    private val luca get() = start.server.store.users.getValue("u-luca")

    /** Signed in as the splash leaves it: token kept and the user loaded. */
    private fun signInLuca() {
        start.signIn("luca@guests.test", "luca-pass")
        runBlocking { start.get<UserRepository>().refreshMe() }
    }

    private fun shown(host: androidx.fragment.app.FragmentActivity, navHost: Int): Fragment? =
        (host.supportFragmentManager.findFragmentById(navHost) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun followSuggestedPeopleThenHome() {
        luca.followed.clear()
        signInLuca()
        val suggested = start.launch(SuggestedActivity::class.java).get()
        suggested.findViewById<View>(R.id.notNow).performClick()
        val list = start.waitFor { shown(suggested, R.id.suggested_nav_host_fragment)?.view?.findViewById<RecyclerView>(R.id.rvSuggested) }
        val first = start.waitFor { list.findViewHolderForAdapterPosition(0) }.itemView
        val name = first.findViewById<TextView>(R.id.name).text.toString()
        first.performClick()
        list.rootView.findViewById<View>(R.id.follow).performClick()

        assertEquals(HomeActivity::class.java.name, start.waitFor { shadowOf(suggested).nextStartedActivity?.component?.className })
        assertEquals(listOf(name), luca.followed.keys.map { start.server.store.users.getValue(it).displayName })
    }

    @Test
    fun acceptUpdatedTermsWhenHomeFindsThem() {
        luca.policies.remove("tos-guest")
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        val tos = start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.tosFragment }
            ?.let { shown(home, R.id.home_nav_host_fragment)?.view?.findViewById<RecyclerView>(R.id.tosses) } }
        val row = start.waitFor { tos.findViewHolderForAdapterPosition(0) }.itemView
        row.findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        tos.rootView.findViewById<View>(R.id.acceptButton).performClick()
        assertEquals("1", start.waitFor { luca.policies["tos-guest"] })
    }

    @Test
    fun logOutForgetsTheUserAndOpensAuthentication() {
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        // ProfileItem.Logout's logout() begins with this reset; the profile screen is not in the build.
        start.get<UserRepository>().resetUser()
        assertEquals(AuthenticationActivity::class.java.name, start.waitFor { shadowOf(home).nextStartedActivity?.component?.className })
        assertTrue(home.isFinishing)
        assertEquals(null, start.get<UserRepository>().user.value)
    }

    @Test
    fun deleteAccountOnlyWithoutUpcomingEvents() {
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        fun openSheet(): View {
            home.navigate(HomeNavGraphDirections.toDeleteAccount())
            return start.waitFor { shown(home, R.id.home_nav_host_fragment)?.takeIf { home.navController.currentDestination?.id == R.id.confirmDeleteAccountBottomSheet }?.view }
        }
        // Booked into an upcoming brunch: the sheet says why and only closes.
        var sheet = openSheet()
        assertEquals("You have upcoming events: cancel them before deleting your account",
            start.waitFor { sheet.findViewById<TextView>(R.id.deleteSubtitle).text.toString().ifEmpty { null } })
        assertEquals(home.getString(R.string.common_labels_close), sheet.findViewById<TextView>(R.id.button).text.toString())
        sheet.findViewById<View>(R.id.button).performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id != R.id.confirmDeleteAccountBottomSheet } }
        assertTrue("u-luca" in start.server.store.users)

        start.server.store.events.values.forEach { e -> e.participants.removeIf { it.userId == "u-luca" } }
        sheet = openSheet()
        start.waitFor { sheet.findViewById<TextView>(R.id.deleteSubtitle).text.toString().ifEmpty { null } }
        sheet.findViewById<View>(R.id.button).performClick()
        start.waitFor { "u-luca".takeIf { it !in start.server.store.users } }
        assertFalse(start.server.store.tokens.containsValue("u-luca"))
    }
}
