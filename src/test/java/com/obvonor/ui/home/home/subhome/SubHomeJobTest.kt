/*
 * Builds the sub-home view model from Koin with a filter query and checks its list against the
 * server's own events. The test opens home and waits for the configuration first, then asks for an
 * update and waits until the items LiveData holds a DataSuccess.
 */
package com.obvonor.ui.home.home.subhome

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.model.EventCardItem
import com.obvonor.model.FiltersQuery
import com.obvonor.network.DataSuccess
import com.obvonor.repos.ConfigRepository
import com.obvonor.ui.home.openHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * At the view-model layer: the sub-home list of a tip's query holds only the events it filters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubHomeJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun tipQueryListsTheFilteredEvents() {
        start.openHome()
        // waitFor polls until its block returns non-null; takeIf turns a false configComplete into
        // null, so the wait goes on.
        start.waitFor { start.get<ConfigRepository>().configComplete().takeIf { it } }
        val viewModel = KoinJavaComponent.get<SubHomeViewModel>(SubHomeViewModel::class.java, null) {
            parametersOf(FiltersQuery(hashMapOf("line" to "trip")))
        }
        viewModel.updateItems()
        val items = start.waitFor { (viewModel.items.value as? DataSuccess)?.data }
        val travels = start.server.store.events.values.filter { it.kind == "travel" }.map { it.title }
        // Only event cards are compared, and as sets, so other row types and the order of events
        // do not change the result.
        assertEquals(travels.toSet(), items.filterIsInstance<EventCardItem>().map { it.descriptor.title }.toSet())
    }
}
