/*
 * Checks the network screen's following and followers tabs against the test server's store. The
 * first test makes Luca follow Marco in the store and opens the following tab. It waits until the
 * resumed tab's list has bound a row for each followed user, then taps Marco's row and expects
 * navigation to his profile with his id. The second test makes Marco a follower and opens the
 * followers tab. It then has Marco block Luca before Luca taps follow, and expects the button to
 * hide and then return once the server refuses.
 */
package com.obvonor.ui.home.profile.network

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.repos.NetworkTab
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My network, the people I follow, each row opening its person. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun followedTabListsWhomIFollow() {
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // The store is seeded before Luca's home screen is opened.
        luca.followed["marco0000000000000000000"] = "profile"
        val home = start.homeAsLuca()
        val network = start.open<NetworkFragment>(home, HomeNavGraphDirections.toNetworkFragment(FOLLOWING))
        // One row for each person Luca follows, Marco among them.
        val rows = start.waitFor {
            // Only resumed tab fragments count. For a tab, the map gives up with null as soon as
            // any position lacks a view holder, and takeIf also needs the adapter count to equal
            // the followed count, so the wait ends only when every row is bound.
            network.childFragmentManager.fragments.filterIsInstance<NetworkTabFragment>().filter { it.isResumed }
                .firstNotNullOfOrNull { tab ->
                    val rv = tab.requireView().findViewById<RecyclerView>(R.id.comehomers_rv)
                    (0 until luca.followed.size).map { rv.findViewHolderForAdapterPosition(it)?.itemView ?: return@firstNotNullOfOrNull null }
                        .takeIf { rv.adapter?.itemCount == luca.followed.size }
                }
        }
        // A tap on Marco's row opens his profile.
        val marco = rows.first { it.findViewById<TextView>(R.id.name).text.startsWith("Marco") }.findViewById<View>(R.id.container)
        // A zero height would mean the row is bound but has no room on screen, so a tap on it
        // would not match what a user could hit.
        assertTrue(marco.height > 0)
        marco.tap()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.comehomerProfileFragment } }
        // The profile destination carries the tapped person's id in its comehomerId argument.
        assertEquals("marco0000000000000000000", home.navController.currentBackStackEntry?.arguments?.getString("comehomerId"))
    }

    /** Marco, who follows Luca, blocks him while Luca's list shows: the server refuses Luca's follow, and Marco's row offers it again. */
    @Test
    fun aRefusedFollowShowsTheFollowButtonAgain() {
        val marco = start.server.store.users["marco0000000000000000000"]!!
        marco.followed["luca00000000000000000000"] = "profile"
        val home = start.homeAsLuca()
        val network = start.open<NetworkFragment>(home, HomeNavGraphDirections.toNetworkFragment(FOLLOWERS))
        // Looked up afresh on each call because the list may rebind and replace its row views. It
        // scans the recycler's current children for Marco's row by name and returns that row's
        // follow button, or null at any step that is missing.
        fun follow() = network.childFragmentManager.fragments.filterIsInstance<NetworkTabFragment>()
            .firstOrNull { it.isResumed && it.tab == NetworkTab.followers }?.requireView()?.findViewById<RecyclerView>(R.id.comehomers_rv)
            ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text.startsWith("Marco") } }
            ?.findViewById<View>(R.id.followButton)
        val button = start.waitFor { follow()?.takeIf { it.isShown } }
        // Marco's record now blocks Luca and no longer follows him, which is the state the server
        // checks when Luca's follow request arrives.
        marco.blocked += "luca00000000000000000000"
        marco.followed.remove("luca00000000000000000000")
        // The stand-in answers only once the row shows the follow (it serves a request holding its store).
        synchronized(start.server.store) {
            button.tap()
            // The hidden state is awaited while the store is still held, so it is seen before the
            // server can answer; the answer follows once the lock is released.
            start.waitFor { follow()?.takeIf { it.visibility == View.GONE } }
        }
        // After the refusal, the same row offers the follow button again.
        start.waitFor { follow()?.takeIf { it.visibility == View.VISIBLE } }
    }
}
