package com.obvonor.ui.splash

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.ui.auth.OnboardingActivity
import com.obvonor.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app as it starts: MyApplication, then SplashActivity routing against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRoutingTest {
    @get:Rule val start = AppStart()

    // Routing waits for the backend and for the splash's minimum time.
    private fun routedFromSplash(): String? {
        val splash = start.launch(SplashActivity::class.java).get()
        return start.waitFor { shadowOf(splash).nextStartedActivity?.component?.className }
    }

    @Test
    fun newInstallOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, routedFromSplash())
    }

    @Test
    fun signedInCompleteUserOpensHome() {
        start.signIn("luca@guests.test", "luca-pass")
        assertEquals(HomeActivity::class.java.name, routedFromSplash())
    }
}
