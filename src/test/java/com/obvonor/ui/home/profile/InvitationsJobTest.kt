package com.obvonor.ui.home.profile

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.openHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the links that lead to it: my referral code, the friends who signed up with it, and sharing the code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvitationsJobTest {
    @get:Rule val start = AppStart()

    private val lucasCode get() = start.server.store.profileJson(start.server.store.users["luca00000000000000000000"]!!)["code"] as String

    /** The link a friend's sign-up notice carries opens the friends who signed up with my code. */
    @Test
    fun referredLinkShowsCodeAndReferredFriend() {
        start.server.store.users["anna00000000000000000000"]!!.referredBy = "luca00000000000000000000"
        val home = start.openHome(Intent(Intent.ACTION_VIEW, Uri.parse("obvonor://referred")))
        val screen = start.waitFor { start.shown(home) as? YourInvitationsFragment }
        val rv = screen.requireView().findViewById<RecyclerView>(R.id.referrals_rv)
        start.waitFor { rv.adapter?.itemCount?.takeIf { it == 1 } }
        val code = screen.requireView().findViewById<TextView>(R.id.code)
        assertEquals(lucasCode, start.waitFor { code.text.toString().ifEmpty { null } })

        // Sharing sends the code in the referral message.
        screen.requireView().findViewById<android.view.View>(R.id.share_button).performClick()
        val send = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(lucasCode))
    }

    /** The share link opens the invitation screen, which shows my code though My profile was never opened. */
    @Test
    fun referralShareLinkShowsMyCode() {
        val home = start.openHome(Intent(Intent.ACTION_VIEW, Uri.parse("obvonor://referral/share")))
        val code = start.waitFor { (start.shown(home) as? InviteFragment)?.view?.findViewById<TextView>(R.id.code) }
        assertEquals(lucasCode, start.waitFor { code.text.toString().ifEmpty { null } })
    }
}
