package com.obvonor.ui.home.profile

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E10: my referral code, the friends who signed up with it, and sharing the code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvitationsJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun yourInvitationsShowsCodeAndReferredFriend() {
        start.server.store.users["anna00000000000000000000"]!!.referredBy = "luca00000000000000000000"
        val home = start.homeAsLuca()
        val screen = start.open<YourInvitationsFragment>(home, HomeNavGraphDirections.globalYourInvitationsFragment())
        val rv = screen.requireView().findViewById<RecyclerView>(R.id.referrals_rv)
        start.waitFor { rv.adapter?.itemCount?.takeIf { it == 1 } }
        val code = screen.requireView().findViewById<TextView>(R.id.code)
        val lucasCode = start.server.store.profileJson(start.server.store.users["luca00000000000000000000"]!!)["code"] as String
        assertEquals(lucasCode, start.waitFor { code.text.toString().ifEmpty { null } })

        // Sharing sends the code in the referral message.
        screen.requireView().findViewById<android.view.View>(R.id.share_button).performClick()
        val send = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(lucasCode))
    }
}
