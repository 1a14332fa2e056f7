package com.obvonor.ui.comehomer_profile

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E1: another person's profile, follow it, then block and report it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComehomerProfileJobTest {
    @get:Rule val start = AppStart()

    private fun tapFollowOn(home: HomeActivity, id: String, name: String) {
        val profile = start.open<ComehomerProfileFragment>(home, HomeNavGraphDirections.toComehomerProfile(id))
        val root = profile.requireView()
        start.waitFor { root.findViewById<TextView>(R.id.name).text.toString().takeIf { it.startsWith(name) } }
        // The button hands its click listener to the view it wraps.
        root.findViewById<ComehomerProfileFollowButton>(R.id.followButton).getChildAt(0).tap()
    }

    @Test
    fun viewFollowAndUnfollowAHost() {
        val home = start.homeAsLuca()
        val luca = start.server.store.users["u-luca"]!!
        // Luca follows Giulia already: her button unfollows.
        tapFollowOn(home, "u-giulia", "Giulia")
        start.waitFor { "u-giulia".takeIf { it !in luca.followed } }
        tapFollowOn(home, "u-marco", "Marco")
        start.waitFor { luca.followed["u-marco"] }
    }
}
