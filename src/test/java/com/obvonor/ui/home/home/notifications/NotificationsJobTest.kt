package com.obvonor.ui.home.home.notifications

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E11: the app bar bell opens the inbox; opening a notification marks it read and follows its target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun openedNotificationIsReadAndRouted() {
        val luca = start.server.store.user("u-luca")
        start.server.store.notify(luca, "Seats left", "Manage your aperitivo", "/events/ev-aperitivo/manage")
        val home = start.openHome()
        home.findViewById<android.view.View>(R.id.icon_notifications).performClick()
        val inbox = start.waitFor { home.shown as? NotificationsListFragment }
        // A tap on the text lands on its row.
        val text: View = start.waitFor { inbox.view?.withText("Manage your aperitivo") }
        generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        start.waitFor { luca.notifications.first()["read"].takeIf { it == true } }
        assertEquals(R.id.webViewFragment, home.navController.currentDestination?.id)
    }
}
