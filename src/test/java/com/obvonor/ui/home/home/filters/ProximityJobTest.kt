package com.obvonor.ui.home.home.filters

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.repos.ConfigRepository
import com.obvonor.ui.home.openHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B4 at the view-model layer: the app bar's location opens ProximityFragment, whose data-binding layout
 * can't inflate until DataBinderMapperImpl is in the build. A searched city with its suggested radius is
 * saved as the app's location and logged as a latest position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProximityJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun searchedCityAndRadiusAreSaved() {
        start.openHome()
        val viewModel = KoinJavaComponent.get<ProximityViewModel>(ProximityViewModel::class.java)
        viewModel.queryText.value = "Torino"
        viewModel.setSelectedPosition(start.waitFor { viewModel.predictions.value.firstOrNull() })
        start.waitFor { viewModel.selectedPosition.value?.takeIf { it.title == "Torino" } }
        val radius = start.waitFor { viewModel.selectedRadius.value }
        viewModel.saveSelectedPosition()
        start.waitFor { start.server.store.user("u-luca").positions.takeIf { it.isNotEmpty() } }
        val config = start.get<ConfigRepository>()
        assertEquals("Torino", config.location.value?.title)
        assertEquals(radius.label.toInt(), config.selectedRadius.value)
    }
}
