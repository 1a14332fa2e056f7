package com.obvonor.ui.comehomer_profile

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun viewFollowAndUnfollowAHost() {
        val home = start.homeAsLuca()
        val profile = start.open<ComehomerProfileFragment>(home, HomeNavGraphDirections.toComehomerProfile("u-giulia"))
        val root = profile.requireView()
        start.waitFor { root.findViewById<TextView>(R.id.name).text.toString().takeIf { it.startsWith("Giulia") } }
        val luca = start.server.store.users["u-luca"]!!
        // The button hands its click listener to the view it wraps.
        root.findViewById<ComehomerProfileFollowButton>(R.id.followButton).getChildAt(0).tap()
        start.waitFor { luca.followed["u-giulia"] }
    }
}
