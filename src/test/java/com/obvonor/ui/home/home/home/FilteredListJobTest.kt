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
import com.obvonor.ui.home.tapCalendarDay
import com.obvonor.ui.home.withText
import com.obvonor.ui.home.home.home.filters.HomeFiltersDateSelectBottomSheet
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFilterMultiChoiceBottomSheet
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFiltersWhenBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneOffset

/** The event list an "/events" link opens, filtered by category or by dates through the filters bar's sheets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilteredListJobTest {
    @get:Rule val start = AppStart()

    private lateinit var list: HomeFragment

    /** Opens the "/events" list. */
    private fun openList() {
        val home = start.openHome()
        home.router(Uri.parse("https://app.example/events"))
        list = start.waitFor { (home.shown as? HomeFragment)?.takeIf { it.view != null } }
    }

    /** The titles of the list's event cards, null while none is loaded. */
    private fun titles(): List<String>? {
        fun RecyclerView.Adapter<*>.paged(): List<HomeItemsPagedAdapter> =
            if (this is ConcatAdapter) adapters.flatMap { it.paged() } else listOfNotNull(this as? HomeItemsPagedAdapter)
        val paged = list.requireView().findViewById<RecyclerView>(R.id.items).adapter!!.paged().single()
        return paged.snapshot().items.filterIsInstance<EventCardItem>().map { it.descriptor.title }.takeIf { it.isNotEmpty() }
    }

    @Test
    fun categoryFilterListsOnlyThatCategorysEvents() {
        openList()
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

    /** The showcase's explore card of a category opens this list for that category. */
    @Test
    fun exploreCardListsItsCategory() {
        val home = start.openHome()
        val showcase = home.shown as com.obvonor.ui.home_landing.ShowCaseFragment
        val explore = start.waitFor { showcase.view?.withText("Food & drinks") }
        generateSequence<View>(explore) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        list = start.waitFor { (home.shown as? HomeFragment)?.takeIf { it.view != null } }
        val food = start.server.store.events.values.filter { 1 in it.categories }.map { it.title }
        val shown = start.waitFor { titles() }
        assertTrue(shown.toString(), shown.all { it in food })
    }

    /** The tip card the stand-in puts third in the list opens the sub-home of the tip's own title and filters. */
    @Test
    fun tipCardOpensItsSubHome() {
        openList()
        val home = list.requireActivity() as com.obvonor.ui.home.HomeActivity
        val items = list.requireView().findViewById<RecyclerView>(R.id.items)
        val tip = start.waitFor { list.requireView().findViewById<View>(R.id.tipCard) ?: null.also { items.scrollBy(0, 300) } }
        tip.performClick()
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.subHomeFragment } }
        assertEquals("Travels", home.navController.currentBackStackEntry?.arguments?.getString("title"))
    }

    @Test
    fun datesFilterListsOnlyTheEventsOfThePickedRange() {
        openList()
        val all = start.waitFor { titles() }
        // The list sends the picked days as whole UTC days: the range ends the day before the second day that holds listed events.
        val listed = start.server.store.events.values.filter { it.title in all }
        fun day(e: com.obvonor.stubserver.Event) = e.start.atZone(ZoneOffset.UTC).toLocalDate()
        val days = listed.map { day(it) }.distinct().sorted()
        val (from, to) = days[0].minusDays(1) to days[1].minusDays(1)
        val expected = listed.filter { day(it) in from..to }.map { it.title }.toSet()
        assertTrue(all.any { it !in expected })

        // The user taps "When" in the filters bar, opens the calendar, taps the first and last day, and applies both sheets.
        // The bar is wider than the screen: the user swipes it until "When" shows.
        val bar = list.requireView().findViewById<RecyclerView>(R.id.filters)
        (start.waitFor { list.requireView().withText("When") ?: null.also { bar.scrollBy(bar.width / 2, 0) } }.parent as View).performClick()
        val whenSheet = start.waitFor { list.childFragmentManager.fragments.filterIsInstance<HomeFiltersWhenBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        whenSheet.requireView().findViewById<View>(R.id.openCalendar).performClick()
        val calendarSheet = start.waitFor {
            whenSheet.childFragmentManager.fragments.filterIsInstance<HomeFiltersDateSelectBottomSheet>().firstOrNull()?.view
        }
        val calendar = calendarSheet.findViewById<RecyclerView>(R.id.calendarView)
        start.tapCalendarDay(calendar, from)
        start.tapCalendarDay(calendar, to)
        calendarSheet.findViewById<View>(R.id.applyButton).performClick()
        whenSheet.requireView().findViewById<View>(R.id.applyButton).performClick()

        val filtered = start.waitFor { titles()?.takeIf { it != all } }
        assertEquals(expected, filtered.toSet())
    }
}
