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
    fun logOutForgetsTheUserAndOpensAuthentication() {
        signInLuca()
        val home = start.launch(HomeActivity::class.java).get()
        // ProfileItem.Logout's logout() begins with this reset; the profile screen is not in the build.
        start.get<UserRepository>().resetUser()
        assertEquals(AuthenticationActivity::class.java.name, start.waitFor { shadowOf(home).nextStartedActivity?.component?.className })
        assertTrue(home.isFinishing)
        assertEquals(null, start.get<UserRepository>().user.value)
    }

}
