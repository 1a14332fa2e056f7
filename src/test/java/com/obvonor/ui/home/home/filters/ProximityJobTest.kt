package com.obvonor.ui.home.home.filters

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.model.Location
import com.obvonor.model.UserPosition
import com.obvonor.repos.ConfigRepository
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app bar's location opens ProximityFragment; a searched city, picked from the predictions,
 * gets a suggested radius that Luca widens, and both are saved as the app's location and logged as
 * a latest position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProximityJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun searchedCityAndRadiusAreSaved() {
        val home = start.openHome()
        home.findViewById<View>(R.id.location).performClick()
        val proximity = start.waitFor { home.shown as? ProximityFragment }
        start.pickPlace(proximity, "Torino")
        // Luca widens the suggested radius.
        start.waitFor { proximity.view?.withText("100 km") }.performClick()
        proximity.requireView().findViewById<View>(R.id.apply).performClick()
        start.waitFor { start.server.store.user("luca00000000000000000000").positions.takeIf { it.isNotEmpty() } }
        val config = start.get<ConfigRepository>()
        assertEquals("Torino", config.location.value?.title)
        assertEquals(100, config.selectedRadius.value)
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.showcaseFragment } }
    }

    /** A saved location is the one the app starts with next time. */
    @Test
    fun theSavedLocationIsKeptOverARestart() {
        val config = start.get<ConfigRepository>()
        config.location.value = UserPosition("Torino", "Piemonte", Location(45.07, 7.68))
        config.saveLocationAndRadius()
        assertEquals("Torino", ConfigRepository(start.get(), start.get(), start.get()).location.value?.title)
    }
}

/** In the place screen, [city] is typed and its first place picked; the screen then suggests a radius. */
fun AppStart.pickPlace(proximity: ProximityFragment, city: String) {
    waitFor { proximity.view?.findViewById<EditText>(R.id.city) }.setText(city)
    val predictions = proximity.requireView().findViewById<RecyclerView>(R.id.predictions)
    // Row 0 heads the list; the first place follows it.
    waitFor { predictions.findViewHolderForAdapterPosition(1) }.itemView.performClick()
    waitFor { proximity.viewModel.selectedPosition.value?.takeIf { it.title == city } }
    waitFor { proximity.viewModel.selectedRadius.value }
}
