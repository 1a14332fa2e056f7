/*
 * Robolectric tests that drive the notification inbox end to end. Each test seeds Luca's
 * notifications into the test server's store, or has the server create one, before `openHome`. It
 * then acts through the app: the bell, an inbox row, the panel sheet or a router link. Finally it
 * waits on the store's read flags, the nav controller's destination and arguments, or the badges.
 */
package com.obvonor.ui.home.home.notifications

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.allFragments
import com.obvonor.ui.home.home.notifications.details.NotificationDetailsFragment
import com.obvonor.ui.home.home.notifications.details.attachments.NotificationDetailsVideoFragment
import com.obvonor.ui.home.home.notifications.details.attachments.VideoActivity
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import com.obvonor.ui.home_landing.appbar.location.AppBarFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app bar bell opens the inbox; opening a notification marks it read and follows its target or shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsJobTest {
    @get:Rule val start = AppStart()

    /**
     * A getter rather than a stored value, so each access re-reads the user from the store and
     * assertions see the notifications as the app last changed them.
     */
    private val luca get() = start.server.store.user("luca00000000000000000000")

    /** Luca opens the inbox from the bell and taps the row that shows [text]. */
    private fun HomeActivity.openFromInbox(text: String) {
        findViewById<View>(R.id.icon_notifications).performClick()
        val inbox = start.waitFor { shown as? NotificationsListFragment }
        // A tap on the text lands on its row.
        val shownText: View = start.waitFor { inbox.view?.withText(text) }
        // Climbs from the matched text view to the ancestor whose parent is the RecyclerView,
        // which is the row's item view, and clicks that; `first` throws if no ancestor sits
        // directly in a RecyclerView.
        generateSequence(shownText) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    }

    @Test
    fun openedNotificationIsReadAndRouted() {
        start.server.store.notify(luca, "Seats left", "Manage your aperitivo", "/events/aperitivo000000000000000/manage")
        val home = start.openHome()
        home.openFromInbox("Manage your aperitivo")
        // The mark-read call reaches the server asynchronously, so this polls: `takeIf` yields
        // null until the flag is true, and `waitFor` keeps retrying while it gets null.
        start.waitFor { luca.notifications.first()["read"].takeIf { it == true } }
        // The notification's target path "/events/aperitivo000000000000000/manage" is routed to
        // the web view destination rather than to an event screen.
        assertEquals(R.id.webViewFragment, home.navController.currentDestination?.id)
    }

    /** Anna follows Luca (the follow her app sends); the "new follower" notification opens her profile. */
    @Test
    fun newFollowerNotificationOpensTheFollowersProfile() {
        val anna = start.server.store.user("anna00000000000000000000")
        // The follow is posted straight to the server as Anna, with a token the store issues for
        // her, so the app under test never sends it; `close` releases the response. The test then
        // relies on the server having queued the follower notification for Luca.
        OkHttpClient().newCall(Request.Builder().url("${start.server.baseUrl}/v2/users/${luca.id}/follow")
            .header("Authorization", "JWT ${start.server.store.issueToken(anna)}").post("{}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val home = start.openHome()
        home.openFromInbox("${anna.displayName} follows you")
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.comehomerProfileFragment } }
        // The profile is chosen by the "comehomerId" argument of the current back-stack entry,
        // which must be Anna's id.
        assertEquals(anna.id, home.navController.currentBackStackEntry?.arguments?.getString("comehomerId"))
    }

    @Test
    fun notificationWithoutTargetShowsItsDetailsAndPlaysItsVideo() {
        start.server.store.notify(luca, "Welcome", "Your first week with us", null)
        val video = "${start.server.baseUrl}/static/welcome.mp4"
        // The notification's attachments are replaced by one image and one video, so exactly one
        // player fragment is expected below.
        luca.notifications.first()["attachments"] = listOf(mapOf("type" to "image", "url" to "${start.server.baseUrl}/static/notification.png"),
            mapOf("type" to "video", "url" to video))
        val home = start.openHome()
        home.openFromInbox("Your first week with us")
        val details = start.waitFor { home.shown as? NotificationDetailsFragment }
        start.waitFor { details.view?.findViewById<TextView>(R.id.notificationDescription)?.text?.toString()?.takeIf { it == "Your first week with us" } }
        // Only the video attachment gets a player.
        val player = start.waitFor { details.childFragmentManager.fragments.filterIsInstance<NotificationDetailsVideoFragment>().singleOrNull()?.view }
        player.findViewById<View>(R.id.playButton).performClick()
        // Robolectric records the intents the activity starts, so the play button's effect is
        // checked without launching a player: it must start VideoActivity with the URL in the
        // extra.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component?.className)
        assertEquals(video, started.getStringExtra("notification_details_video_url"))
    }

    @Test
    fun panelMarksAllAsRead() {
        start.server.store.notify(luca, "Seats left", "Manage your aperitivo", "/events/aperitivo000000000000000/manage")
        start.server.store.notify(luca, "News", "Crews are here", null)
        val home = start.openHome()
        home.findViewById<View>(R.id.icon_notifications).performClick()
        val inbox = start.waitFor { home.shown as? NotificationsListFragment }
        start.waitFor { inbox.view?.withText("Crews are here") }
        inbox.requireView().findViewById<View>(R.id.menu).performClick()
        val panel = start.waitFor { inbox.parentFragmentManager.fragments.filterIsInstance<NotificationPanelBottomSheet>().firstOrNull()?.view }
        // The test taps the panel's first row (adapter position 0) and expects it to mark every
        // notification as read.
        start.waitFor { panel.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Both seeded notifications must end with "read" set to true. `takeIf { it }` maps false
        // to null so that `waitFor` keeps polling.
        start.waitFor { luca.notifications.all { it["read"] == true }.takeIf { it } }
    }

    @Test
    fun notificationLinkFetchesItsDetailsById() {
        start.server.store.notify(luca, "News", "Crews are here", null)
        val id = luca.notifications.first()["id"] as String
        val home = start.openHome()
        // The link is a bare "notification/<id>" string, so the details are fetched by id and not
        // taken from a tapped inbox row.
        home.router("notification/$id")
        val details = start.waitFor { home.shown as? NotificationDetailsFragment }
        start.waitFor { details.view?.findViewById<TextView>(R.id.notificationDescription)?.text?.toString()?.takeIf { it == "Crews are here" } }
        // The map value is typed `Any?`, so the flag is compared with the boxed `true`.
        assertEquals(true, luca.notifications.first()["read"])
    }

    /** Unread notifications count on the app bar's bell and on the home tab of the bottom navigation (with no unread chats). */
    @Test
    fun unreadNotificationsShowOnTheBadges() {
        repeat(3) { start.server.store.notify(luca, "News $it", "Crews are here $it", null) }
        start.server.store.notify(luca, "Old news", "Already read", null)
        // Four notifications are seeded and one is marked read, so whichever one `first()`
        // returns, 4 - 1 = 3 stay unread, which is the number both badges must show.
        luca.notifications.first()["read"] = true
        val home = start.openHome()
        start.waitFor { home.navView.getBadge(R.id.showcaseFragment)?.takeIf { it.isVisible && it.number == 3 } }
        // `allFragments` also walks nested fragment managers. The resumed instance is taken so
        // that the badge is read from the app bar currently on screen.
        val bar = start.waitFor { home.supportFragmentManager.allFragments().filterIsInstance<AppBarFragment>().firstOrNull { it.isResumed } }
        start.waitFor { bar.notificationBadge.takeIf { it.isVisible && it.number == 3 } }
    }
}
