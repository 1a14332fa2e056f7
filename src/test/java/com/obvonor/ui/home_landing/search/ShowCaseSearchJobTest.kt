/*
 * Drives the showcase search inside a Robolectric-hosted home activity: a click on the home search
 * bar navigates to ShowCaseSearchFragment, text set on that screen's own bar starts a paged
 * search, and the tests read the rendered rows. Navigation, view creation and paging all finish
 * later than the calls that start them, so each step is wrapped in start.waitFor, which keeps
 * polling while its lambda returns null. The second test also listens to the paging adapter's load
 * states to see the list during a new search.
 */
package com.obvonor.ui.home_landing.search

import android.app.Application
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The showcase search bar opens the search screen; typed words page through ItemApi.getItems. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowCaseSearchJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun typedWordsFindEvents() {
        val home = start.openHome()
        home.findViewById<EditText>(R.id.search_bar).performClick()
        // The safe cast yields null until navigation has put the search screen in front, so
        // waitFor keeps polling until then.
        val search = start.waitFor { home.shown as? ShowCaseSearchFragment }
        // The fragment's view is null until it is created, so the bar is looked up inside waitFor
        // instead of through requireView.
        start.waitFor { search.view?.findViewById<EditText>(R.id.search_bar) }.setText("naviglio")
        start.waitFor { search.requireView().withText("Aperitivo sul Naviglio") }
        // Only the matching event is listed.
        assertNull(search.requireView().withText("Pasta fresca online"))
    }

    @Test
    fun foundEventsStayListedWhileANewSearchLoads() {
        val home = start.openHome()
        home.findViewById<EditText>(R.id.search_bar).performClick()
        val search = start.waitFor { home.shown as? ShowCaseSearchFragment }
        val bar = start.waitFor { search.view?.findViewById<EditText>(R.id.search_bar) }
        // The first query fills the list, so there is a visible list before the listener below is
        // attached.
        bar.setText("naviglio")
        start.waitFor { search.requireView().withText("Aperitivo sul Naviglio") }
        // Heard after the screen's own listener: whether the list shows while the next search loads.
        val listShownWhileLoading = mutableListOf<Boolean>()
        ((search.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as ShowPageSearchPagingAdapter).addLoadStateListener {
            // Only refresh-loading events of the source are sampled, which is the moment the new
            // query starts; each sample records whether the list is visible at that instant.
            if (it.source.refresh is LoadState.Loading) listShownWhileLoading += search.binding.recyclerView.isVisible
        }
        bar.setText("pasta")
        start.waitFor { search.requireView().withText("Pasta fresca online") }
        // A non-empty list shows the listener fired for the second search, so the next check
        // cannot pass with no samples at all.
        assertTrue(listShownWhileLoading.isNotEmpty())
        // distinct collapses the samples: one true means every sample saw the list visible, and
        // any false would add a second element.
        assertEquals(listOf(true), listShownWhileLoading.distinct())
    }
}
