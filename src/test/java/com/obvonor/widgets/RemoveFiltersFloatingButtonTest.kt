/*
 * Robolectric tests of RemoveFiltersFloatingButton's visible property, which animates alpha,
 * translationY and visibility. After each change, the main looper is advanced by a fixed time so
 * that the animation can finish before the end state is checked.
 */
package com.obvonor.widgets

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.obvonor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// MyApplication is not in the build yet; the widget needs no application of its own.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveFiltersFloatingButtonTest {

    /**
     * The themed wrapper lets the widget resolve the app theme's attributes without an activity.
     */
    private fun button() = RemoveFiltersFloatingButton(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Obvonor)
    )

    @Test
    fun showsAndHidesByAnimatingToTheVisibilityStates() {
        val button = button()
        // Starts snapped to the gone state.
        assertEquals(View.GONE, button.visibility)
        assertEquals(0f, button.alpha)

        button.visible = true
        assertEquals(View.VISIBLE, button.visibility)
        // Visibility changes to VISIBLE right away, while alpha and translation reach their end
        // values only after 300 ms of looper time.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(1f, button.alpha)
        assertEquals(0f, button.translationY)

        button.visible = false
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, button.visibility)
        // When hidden, the button rests 130 pixels down, along with GONE.
        assertEquals(130f, button.translationY)
    }

    @Test
    fun showingAgainWhileHidingKeepsTheButtonVisible() {
        val button = button()
        button.visible = true
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)

        button.visible = false
        // 100 ms leaves the hide animation unfinished, so the show that follows must win and the
        // late end of the hide must not leave the button gone.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        button.visible = true
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)

        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(1f, button.alpha)
    }
}
