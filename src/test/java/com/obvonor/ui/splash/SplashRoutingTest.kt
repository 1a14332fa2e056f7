package com.obvonor.ui.splash

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvonor.AppStart
import com.obvonor.repos.setAlreadyOpened
import com.obvonor.ui.UpdateAppActivity
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.OnboardingActivity
import com.obvonor.ui.auth.maintenance.MaintenanceActivity
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.suggested.SuggestedActivity
import com.obvonor.utils.services.RemoteConfigService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /** With [remote] turning maintenance on and the backend answering 503, Luca's splash starts; returns the intent it opens. */
    private fun openedOnMaintenance(remote: FirebaseRemoteConfig): Intent {
        `when`(remote.fetchAndActivate()).thenReturn(Tasks.forResult(true))
        `when`(remote.getString("maintenance_mode"))
            .thenReturn("""[{"platform": "android", "enabled": true, "texts": {"en": "Back soon"}}]""")
        loadKoinModules(module(override = true) { single { RemoteConfigService(remote) } })
        start.signIn("luca@guests.test", "luca-pass")
        start.server.store.serverMode = "maintenance"
        start.launch(SplashActivity::class.java)
        return start.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    }

    private fun luca() = start.server.store.users.values.first { it.email == "luca@guests.test" }

    @Test
    fun newInstallOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, routedFromSplash())
    }

    @Test
    fun laterOpenWithNobodySignedInOpensAuthentication() {
        start.get<SharedPreferences>().setAlreadyOpened()
        assertEquals(AuthenticationActivity::class.java.name, routedFromSplash())
    }

    @Test
    fun signedInCompleteUserOpensHome() {
        start.signIn("luca@guests.test", "luca-pass")
        assertEquals(HomeActivity::class.java.name, routedFromSplash())
    }

    @Test
    fun completeUserWhoHasNotSeenTheSuggestionsOpensSuggested() {
        luca().suggestedSeen = false
        start.signIn("luca@guests.test", "luca-pass")
        assertEquals(SuggestedActivity::class.java.name, routedFromSplash())
    }

    @Test
    fun outdatedAppOpensTheUpdateScreen() {
        start.signIn("luca@guests.test", "luca-pass")
        start.server.store.serverMode = "outdated"
        assertEquals(UpdateAppActivity::class.java.name, routedFromSplash())
    }

    /** A 503 from the backend makes MyApplication read the remote-config flag, which opens maintenance. */
    @Test
    fun maintenanceFlagOpensTheMaintenanceScreen() {
        val remote = mock(FirebaseRemoteConfig::class.java)   // Firebase's config server answers the flag
        val opened = openedOnMaintenance(remote)
        assertEquals(MaintenanceActivity::class.java.name, opened.component?.className)
    }

    /** Maintenance that opened at the start ends: home opens and the maintenance screen closes, so back does not return to it. */
    @Test
    fun theMaintenanceScreenClosesWhenMaintenanceEnds() {
        val remote = mock(FirebaseRemoteConfig::class.java)
        val opened = openedOnMaintenance(remote)
        // The flag is off by the maintenance screen's first check.
        `when`(remote.getString("maintenance_mode"))
            .thenReturn("""[{"platform": "android", "enabled": false, "texts": {"en": "Back soon"}}]""")
        val maintenance = start.launch(MaintenanceActivity::class.java, opened).get()
        start.waitFor { shadowOf(maintenance).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name } }
        assertTrue(maintenance.isFinishing)
    }
}
