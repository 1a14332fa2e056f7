package com.obvonor.ui.home.home.event.notify_after_buying

import android.app.Application
import android.widget.CheckBox
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.widgets.loadingbutton.LoadingButton
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After buying, the detail opened with justBought offers to tell the buyer's network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotifyAfterBuyingJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun afterBuyingTheBuyerTellsHerFollowersSheIsGoing() {
        val luca = start.server.store.users.getValue("luca00000000000000000000")
        luca.followed["anna00000000000000000000"] = "community"
        start.signIn("anna@guests.test", "anna-pass")
        runBlocking { start.get<UserRepository>().refreshMe() }
        val home = start.launch(HomeActivity::class.java).get()
        home.navigate(HomeNavGraphDirections.toEventDetailFragment("aperitivo000000000000000", justBought = true))
        val screen = start.waitFor {
            home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<NotifyEventBoughtFragment>()?.firstOrNull()?.view
        }
        screen.findViewById<CheckBox>(R.id.followersCheck).performClick()
        start.waitFor { screen.findViewById<LoadingButton>(R.id.shareButton).takeIf { it.isEnabled } }.performClick()
        start.waitFor { luca.notifications.firstOrNull { (it["text"] as String).endsWith("is going to Aperitivo sul Naviglio") } }
    }
}
