package com.obvonor.ui.home.profile

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E10: my referral code and the friends who signed up with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvitationsJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun yourInvitationsShowsCodeAndReferredFriend() {
        start.server.store.users["u-anna"]!!.referredBy = "u-luca"
        val home = start.homeAsLuca()
        val screen = start.open<YourInvitationsFragment>(home, HomeNavGraphDirections.globalYourInvitationsFragment())
        val rv = screen.requireView().findViewById<RecyclerView>(R.id.referrals_rv)
        start.waitFor { rv.adapter?.itemCount?.takeIf { it == 1 } }
        val code = screen.requireView().findViewById<TextView>(R.id.code)
        assertEquals(start.server.store.profileJson(start.server.store.users["u-luca"]!!)["code"], start.waitFor { code.text.toString().ifEmpty { null } })
    }
}
