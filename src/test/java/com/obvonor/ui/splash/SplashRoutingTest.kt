package com.obvonor.ui.splash

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.content.ContextWrapper
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.obvonor.MyApplication
import com.obvonor.network.DataSuccess
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import com.obvonor.ui.auth.OnboardingActivity
import com.obvonor.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app as it starts: MyApplication, then SplashActivity routing against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRoutingTest {
    private val server = BackendServer().start(BackendServer.configuredPort())

    /**
     * The host's part, in the system's order: the manifest's init providers first (Robolectric
     * creates providers only after the application), then MyApplication on the app's context.
     */
    private val app = run {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.obvonor.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.obvonor.FacebookInitProvider")
        // The system binds the merged manifest's session service; Robolectric needs its binder given.
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), sessions),
            Robolectric.buildService(sessions).create().get().onBind(Intent()))
        MyApplication().apply {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(this, RuntimeEnvironment.getApplication().baseContext)
            onCreate()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun routedFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Routing waits for the backend and for the splash's minimum time.
        repeat(100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun newInstallOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, routedFromSplash())
    }

    @Test
    fun signedInCompleteUserOpensHome() = runBlocking {
        val auth: AuthenticationService = get(AuthenticationService::class.java)
        val users: UserRepository = get(UserRepository::class.java)
        val signin = auth.signinWithEmail(SigninRequest("luca@guests.test", "luca-pass")) as DataSuccess
        users.accessToken = signin.data!!.access_token
        assertEquals(HomeActivity::class.java.name, routedFromSplash())
    }
}
