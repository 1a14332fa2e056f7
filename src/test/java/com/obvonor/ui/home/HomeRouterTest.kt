/*
 * Checks where HomeActivity.router and the intents HomeActivity starts with lead: organiser web
 * pages, event detail, a not-found sheet, a filtered list, chat notifications, authentication,
 * profiles, crews and a browser tab. A link is either passed to router directly or given as an
 * intent through openHome or homeAs, which sign a user in first. Outcomes are read from the nav
 * controller's current destination and its arguments, from the next activity Robolectric recorded,
 * or from companion state on AuthenticationActivity. Some tests change the server store beforehand
 * (skipped reviews, a missing age and gender) so the router takes a given branch.
 */
package com.obvonor.ui.home

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.sendNotification
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.ui.WebViewFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.home.chat.homeAs
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.abs

/** HomeActivity.router: each kind of link it handles opens its destination (or nothing, where the rule says so). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRouterTest {
    @get:Rule val start = AppStart()

    /**
     * Paths are appended to this base to form links.
     */
    private val site = "https://app.example"

    /**
     * The wait ends as soon as any destination exists, so the id is what router left shown; a link
     * it rejects leaves showcaseFragment, as "/users/giulia" does.
     */
    private fun HomeActivity.destinationAfter(link: String): Int? {
        router(Uri.parse(site + link))
        return start.waitFor { navController.currentDestination }.id
    }

    @Test
    fun appSchemeManageLinkOpensTheWebOrganizer() {
        // obvonor://events/aperitivo000000000000000/manage reads as https://app.example/events/aperitivo000000000000000/manage
        val home = start.openHome(Intent(Intent.ACTION_VIEW, Uri.parse("obvonor://events/aperitivo000000000000000/manage")))
        // The wait succeeds only once the manage link has put the web view fragment on top.
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.webViewFragment } }
    }

    /** A host's manage and duplicate links show the stand-in organiser's pages for that event, signed as the host. */
    @Test
    fun manageAndDuplicateLinksOpenTheirEventsOrganiserPages() {
        // Signs in as a host, whose organiser pages the links open.
        val home = start.homeAs("giulia@hosts.test", "giulia-pass")
        // The default for before is evaluated at the call, before router runs, so it holds the
        // fragment shown earlier.
        fun pageAfter(link: String, before: Any? = home.shown): String? {
            home.router(Uri.parse(site + link))
            // Both links open a WebViewFragment, so the wait skips the one already shown and takes
            // the new one.
            val web = start.waitFor { home.shown?.takeIf { it is WebViewFragment && it !== before }?.view?.findViewById<WebView>(R.id.webview) }
            // Fetches the address the web view was given with OkHttp and returns the page's
            // <title> text, or null if there is none.
            return shadowOf(web).lastLoadedUrl?.toHttpUrlOrNull()?.let { url -> OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                .use { Regex("<title>(.*?)</title>").find(it.body!!.string())?.groupValues?.get(1) } }
        }
        assertEquals("Edit event", pageAfter("/events/aperitivo000000000000000/manage"))
        assertEquals("Duplicate event", pageAfter("/events/aperitivo000000000000000/duplicate"))
    }

    /** Given to the splash at a cold start, the same link waits for the user and opens its event. */
    @Test
    fun appSchemeLinkGivenToTheSplashOpensItsEvent() {
        // Marking Anna's brunch review as skipped keeps a review sheet from covering the event.
        start.server.store.skippedReviews += "brunch000000000000000000" to "anna00000000000000000000"
        val home = start.homeAs("anna@guests.test", "anna-pass", Uri.parse("obvonor://events/cena00000000000000000000"))
        val detail = start.waitFor { home.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.eventDetailOldFragment } }
        assertEquals("cena00000000000000000000", detail.arguments?.getString("eventId"))
    }

    /** An event the server doesn't know: one "Event not found" sheet, the page leaves once, and the bottom bar still works. */
    @Test
    fun unknownEventLinkShowsOneSheetAndLeavesTheBottomBarWorking() {
        val home = start.openHome(Intent(Intent.ACTION_VIEW, Uri.parse("obvonor://events/unknown00000000000000000")))
        start.waitFor { home.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>().firstOrNull() }
        // Waits three seconds so that any second sheet or repeated navigation has time to appear.
        val until = System.currentTimeMillis() + 3000
        start.waitFor { Unit.takeIf { System.currentTimeMillis() > until } }
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>().size)
        // After the page leaves, the showcase is the current destination.
        assertEquals(R.id.showcaseFragment, home.navController.currentDestination?.id)
        home.tapTab(R.id.navigation_events)
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.navigation_events } }
    }

    @Test
    fun openedTipNotificationShowsItsFilteredList() {
        // The intent MyApplication sends when a push is tapped.
        val tapped = Intent("notification_opened_action")
            .putExtra("notification_target_extra", "/v3/items?category=1")
            .putExtra("notification_title_extra", "Food this week")
        val home = start.openHome(tapped)
        // A notification target of the items path opens the filtered list screen.
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.subHomeFragment } }
        assertEquals("Food this week", home.navController.currentBackStackEntry?.arguments?.getString("title"))
    }

    /** Two chats' notifications: the older one still opens its own chat. */
    @Test
    fun eachChatNotificationOpensItsOwnChat() {
        sendNotification(start.app, "Giulia", "Ciao", "group/a", "obvonor-chat")
        sendNotification(start.app, "Marco", "Ciao", "group/b", "obvonor-chat")
        // Each notification's id is the absolute hashCode of its group, so the second group's
        // notification does not replace the first.
        val older = shadowOf(start.app.getSystemService(NotificationManager::class.java)).getNotification(abs("group/a".hashCode()))
        // The tap intent carries the target "/chat/" followed by the group.
        assertEquals("/chat/group/a", shadowOf(older.contentIntent).savedIntent.getStringExtra("notification_target_extra"))
    }

    @Test
    fun passwordResetLinkIsParkedForAuthentication() {
        val home = start.openHome()
        val link = Uri.parse("$site/auth/password/reset?token=t-1")
        home.router(link)
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The reset link is kept on AuthenticationActivity for that screen to read.
        assertEquals(link, AuthenticationActivity.pendingUri)
    }

    @Test
    fun openLinkOpensAuthenticationWithNothingParked() {
        val home = start.openHome()
        // pendingUri is companion state that outlives any one activity, so it is cleared first and
        // the assert below sees only what /open parks.
        AuthenticationActivity.pendingUri = null
        home.router(Uri.parse("$site/open"))
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertNull(AuthenticationActivity.pendingUri)
    }

    /** The stand-in's ids have the shapes the router takes: 24 characters for a user (one's own opens one's profile), a UUID for a crew. */
    @Test
    fun userAndCrewLinksOpenTheirScreensOnlyForIdsOfTheirShape() {
        val home = start.openHome()
        assertEquals(R.id.showcaseFragment, home.destinationAfter("/users/giulia"))
        assertEquals(R.id.comehomerProfileFragment, home.destinationAfter("/users/giulia000000000000000000"))
        assertEquals("giulia000000000000000000", home.navController.currentBackStackEntry?.arguments?.getString("comehomerId"))
        // openHome signs in Luca, so his own id opens his profile rather than another user's.
        assertEquals(R.id.profileFragment, home.destinationAfter("/users/luca00000000000000000000"))
        assertEquals(R.id.crewHomeFragment, home.destinationAfter("/crews/5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14"))
    }

    @Test
    fun eventLinkAsksForAgeAndGenderFirst() {
        // Cleared on the server before openHome loads the user, so the app sees neither value.
        start.server.store.user("luca00000000000000000000").apply { gender = null; birthdate = null }
        val home = start.openHome()
        assertEquals(R.id.ageGenderBottomSheet, home.destinationAfter("/events/cena00000000000000000000"))
        // The event id rides along so the sheet can open the event once age and gender are given.
        assertEquals("cena00000000000000000000", home.navController.currentBackStackEntry?.arguments?.getString("onCompletionNavigateToEventId"))
    }

    @Test
    fun otherLinkOpensInAChromeTab() {
        val home = start.openHome()
        home.router(Uri.parse("$site/blog/a-post"))
        val tab = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("$site/blog/a-post", tab.dataString)
        // Any site path without its own route goes to an ACTION_VIEW intent for the Chrome
        // package.
        assertEquals("com.android.chrome", tab.`package`)
    }
}
