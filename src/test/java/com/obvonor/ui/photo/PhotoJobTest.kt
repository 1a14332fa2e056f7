/*
 * Opens the full-screen photo viewer with a three-image gallery and the middle image as the one
 * chosen, checks the pager starts on that page, then presses back and waits for home to return to
 * the showcase.
 */
package com.obvonor.ui.photo

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A photo opens full screen on its own page of the gallery; back returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun photoOpensOnItsPageOfTheGallery() {
        val home = start.openHome()
        val base = "${start.server.baseUrl}/static/"
        val gallery = arrayOf(base + "ev-cena.png", base + "ev-walk.png", base + "ev-puglia.png")
        // The second image is chosen, so the viewer should open on index 1 of the three pages.
        home.navigate(HomeNavGraphDirections.toPhoto(gallery[1], gallery))
        val photo = start.waitFor { home.shown as? PhotoFragment }
        val pages = photo.requireView().findViewById<RecyclerView>(R.id.gallery)
        // Waits until the adapter holds all three pages before reading the position.
        start.waitFor { pages.adapter?.takeIf { it.itemCount == 3 } }
        // findFirstVisibleItemPosition returns -1 until the list is laid out, so the takeIf keeps
        // waitFor polling until a real page shows.
        val shownPage = start.waitFor { (pages.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition().takeIf { it >= 0 } }
        assertEquals(1, shownPage)
        photo.requireView().findViewById<android.view.View>(R.id.back).performClick()
        // Back must return to the showcase destination that was current before the photo opened.
        start.waitFor { home.navController.currentDestination?.takeIf { it.id == R.id.showcaseFragment } }
    }
}
