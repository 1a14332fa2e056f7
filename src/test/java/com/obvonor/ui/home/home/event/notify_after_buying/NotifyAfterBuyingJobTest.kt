package com.obvonor.ui.home.home.event.notify_after_buying

import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventDetailOldFragment
import com.obvonor.ui.home.home.event.pre_checkout.screen
import com.obvonor.widgets.loadingbutton.LoadingButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    private lateinit var home: HomeActivity

    /** Anna, whom Luca follows, lands on the event page just after buying; the notify screen opens over it. */
    private fun notifyScreen(): View {
        start.server.store.users.getValue("luca00000000000000000000").followed["anna00000000000000000000"] = "community"
        start.signIn("anna@guests.test", "anna-pass")
        runBlocking { start.get<UserRepository>().refreshMe() }
        home = start.launch(HomeActivity::class.java).get()
        home.navigate(HomeNavGraphDirections.toEventDetailFragment("aperitivo000000000000000", justBought = true))
        return start.waitFor { (home.screen() as? NotifyEventBoughtFragment)?.view }
    }

    private fun told(id: String) = start.server.store.users.getValue(id).notifications.any { (it["text"] as String).endsWith("is going to Aperitivo sul Naviglio") }

    private fun share(screen: View) {
        start.waitFor { screen.findViewById<LoadingButton>(R.id.shareButton).takeIf { it.isEnabled } }.performClick()
        start.waitFor { told("luca00000000000000000000").takeIf { it } }
    }

    @Test
    fun afterBuyingTheBuyerTellsHerFollowersSheIsGoing() {
        val screen = notifyScreen()
        screen.findViewById<CheckBox>(R.id.followersCheck).performClick()
        share(screen)
        // The screen closes for good: back on the event page, which does not open it again.
        start.waitFor { (home.screen() as? EventDetailOldFragment)?.takeIf { it.isResumed } }
        val until = System.currentTimeMillis() + 3000
        start.waitFor { Unit.takeIf { System.currentTimeMillis() > until } }
        assertTrue(home.screen() is EventDetailOldFragment)
    }

    /** "My network" first asks whom to tell; the people picked there are saved and told. */
    @Test
    fun theBuyerTellsThePeopleSheSavedAsHerNetwork() {
        val screen = notifyScreen()
        val network = screen.findViewById<CheckBox>(R.id.networkCheck)
        network.performClick()
        val sheet = start.waitFor { home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<SelectNetworkToNotifyEventBoughtBottomSheet>()?.firstOrNull()?.view }
        val rows = sheet.findViewById<RecyclerView>(R.id.networkRv)
        start.waitFor { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.check) }.firstOrNull { it.text.startsWith("Luca") } }
            .performClick()
        sheet.findViewById<View>(R.id.confirm).performClick()
        start.waitFor { start.get<UserRepository>().user.value?.preferences?.notification_list?.takeIf { it.isNotEmpty() } }
        start.waitFor { sheet.takeIf { !it.isAttachedToWindow } }
        // Her list is saved now: the option takes it (unticked and ticked again, as the sheet left it ticked).
        network.performClick()
        network.performClick()
        share(screen)
        assertFalse(told("sara00000000000000000000"))
    }
}
