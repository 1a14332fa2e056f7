package com.obvonor.ui.home.home.home

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.model.EventCardItem
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFilterMultiChoiceBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B3: the event list an "/events" link opens, filtered by category through the filters bar's sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilteredListJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun categoryFilterListsOnlyThatCategorysEvents() {
        val home = start.openHome()
        home.router(Uri.parse("https://app.example/events"))
        val list = start.waitFor { (home.shown as? HomeFragment)?.takeIf { it.view != null } }
        val items = list.requireView().findViewById<RecyclerView>(R.id.items)
        fun titles(): List<String>? {
            fun RecyclerView.Adapter<*>.paged(): List<HomeItemsPagedAdapter> =
                if (this is ConcatAdapter) adapters.flatMap { it.paged() } else listOfNotNull(this as? HomeItemsPagedAdapter)
            val paged = items.adapter!!.paged().single()
            return paged.snapshot().items.filterIsInstance<EventCardItem>().map { it.descriptor.title }.takeIf { it.isNotEmpty() }
        }
        val all = start.waitFor { titles() }
        val store = start.server.store
        val workshops = store.events.values.filter { 5 in it.categories }.map { it.title }
        assertTrue(all.any { it !in workshops })

        // The user taps "Categories" in the filters bar, picks "Workshops" and applies.
        (start.waitFor { list.requireView().withText("Categories") }.parent as View).performClick()
        val sheet = start.waitFor {
            list.childFragmentManager.fragments.filterIsInstance<HomeFilterMultiChoiceBottomSheet>().firstOrNull()?.view
        }
        start.waitFor { sheet.withText("Workshops") }.performClick()
        sheet.findViewById<View>(R.id.applyButton).performClick()

        val filtered = start.waitFor { titles()?.takeIf { it != all } }
        assertTrue(filtered.toString(), filtered.all { it in workshops })
    }
}
