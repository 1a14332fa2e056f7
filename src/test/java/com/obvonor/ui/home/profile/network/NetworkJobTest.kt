package com.obvonor.ui.home.profile.network

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E3: my network, the people I follow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun followedTabListsWhomIFollow() {
        val luca = start.server.store.users["luca00000000000000000000"]!!
        luca.followed["marco0000000000000000000"] = "profile"
        val home = start.homeAsLuca()
        val network = start.open<NetworkFragment>(home, HomeNavGraphDirections.toNetworkFragment(FOLLOWING))
        // One row for each person Luca follows, Marco among them.
        val names = start.waitFor {
            network.childFragmentManager.fragments.filterIsInstance<NetworkTabFragment>().filter { it.isResumed }
                .firstNotNullOfOrNull { tab ->
                    val rv = tab.requireView().findViewById<RecyclerView>(R.id.comehomers_rv)
                    (0 until luca.followed.size).map { rv.findViewHolderForAdapterPosition(it)?.itemView ?: return@firstNotNullOfOrNull null }
                        .takeIf { rv.adapter?.itemCount == luca.followed.size }
                }
        }.map { it.findViewById<TextView>(R.id.name).text.toString() }
        assertTrue(names.toString(), names.any { it.startsWith("Marco") })
    }
}
