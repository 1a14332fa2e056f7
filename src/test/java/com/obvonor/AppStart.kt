package com.obvonor

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.obvonor.network.DataSuccess
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app as the system starts it, against the backend stand-in: the manifest's init providers
 * (Robolectric creates providers only after the application), then MyApplication on the app's
 * context. Job tests use it as a rule (with @Config(application = Application::class)).
 */
class AppStart : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var app: MyApplication

    override fun before() {
        server = BackendServer().start(BackendServer.configuredPort())
        // The system binds the merged manifest's session service; Robolectric needs its binder given
        // before Firebase starts, which binds it.
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), sessions),
            Robolectric.buildService(sessions).create().get().onBind(Intent()))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.obvonor.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.obvonor.FacebookInitProvider")
        app = MyApplication().apply {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(this, RuntimeEnvironment.getApplication().baseContext)
            onCreate()
        }
    }

    override fun after() {
        // The case's activities close as they would with the app: their coroutines (a home's user collector reads
        // the process-wide pending link) must not run on into the next case.
        launched.asReversed().filter { !it.get().isDestroyed }.forEach { it.close() }
        stopKoin()
        server.shutdown()
    }

    inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    /** Signs in through the app's own AuthenticationService and keeps the token where the app reads it. */
    fun signIn(email: String, password: String) = runBlocking {
        val signin = get<AuthenticationService>().signinWithEmail(SigninRequest(email, password)) as DataSuccess
        get<UserRepository>().accessToken = signin.data!!.access_token
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()
            .also { launched += it }

    /** Runs the main looper (the app's calls to the stand-in run on other threads) until [done] holds. */
    fun <T : Any> waitFor(timeoutMs: Long = 30_000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
