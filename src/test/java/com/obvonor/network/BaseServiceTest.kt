/*
 * Drives BaseService.wrapApiCall through a real Retrofit MangopayApi, whose client adds the
 * authentication interceptor over preferences holding the token "tok", against a MockWebServer.
 * Each test queues responses and then calls in order, checking the results, the requests seen and
 * the broadcasts received.
 */
package com.obvonor.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.obvonor.repos.accessToken
import com.obvonor.repos.mangopay.MangopayApi
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * wrapApiCall and Response.wrap: status mapping, notifications, retries and the JWT header, over a
 * real Retrofit API talking to a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseServiceTest {
    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var api: MangopayApi
    private val service = BaseService()

    @Before
    fun setUp() {
        // Starting Koin in every test and stopping it in tearDown keeps it from being started
        // twice across tests.
        startKoin { androidContext(context) }
        server.start()
        val pref = context.getSharedPreferences("com.obvonor.PREFS", Context.MODE_PRIVATE)
        // The interceptor sends this token; the success test expects it as "JWT tok".
        pref.accessToken = "tok"
        val moshi = Moshi.Builder().build()
        api = Retrofit.Builder().baseUrl(server.url("/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(pref)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(MangopayApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    /**
     * Each call takes the next queued response, or several when the wrapper retries.
     */
    private fun call() = runBlocking { service.wrapApiCall { api.getCards() } }

    /**
     * Builds an error body whose description is "shown <code>", so a test can tell which body
     * produced which failure.
     */
    private fun error(status: Int, code: String) =
        MockResponse().setResponseCode(status).setBody("""{"code":"$code","description":"shown $code"}""")

    private fun observe(type: NotificationType): MutableList<Intent> {
        val got = mutableListOf<Intent>()
        // Received intents go into the returned list, which the test reads only after idling the
        // main looper.
        ObservableCenter.addObserver(context, type, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { got.add(intent) }
        })
        return got
    }

    @Test
    fun successCarriesTheBodyAndTheJwtHeader() {
        server.enqueue(MockResponse().setBody("""{"cards":[]}"""))
        // A 204 has no body, and the wrapper reports it as EmptySuccess.
        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(call() is DataSuccess)
        assertEquals("JWT tok", server.takeRequest().getHeader("Authorization"))
        assertEquals(EmptySuccess, call())
    }

    @Test
    fun errorBodiesMapToFailuresWithTheirDescription() {
        val forceUpdate = observe(NotificationType.forceUpdate)
        val maintenance = observe(NotificationType.maintenanceMode)
        server.enqueue(error(400, "bad"))
        server.enqueue(error(403, "outdated_app_version"))
        server.enqueue(error(404, "missing"))
        server.enqueue(error(401, "expired"))
        server.enqueue(error(503, "down"))

        val bad = call() as CallFailure
        assertEquals("bad" to "shown bad", bad.error.code to bad.error.description)
        val outdated = call() as CallFailure
        assertEquals("outdated_app_version", outdated.error.code)
        val notFound = call() as NotFound
        // For 404 the code becomes the status itself, while the description still comes from the
        // body.
        assertEquals("404" to "shown missing", notFound.error.code to notFound.error.description)
        assertTrue(call() is Unathorized)
        val down = call() as ServerError
        assertEquals(503, down.statusCode)
        shadowOf(Looper.getMainLooper()).idle()
        // Across the five errors, exactly one force-update and one maintenance broadcast must
        // arrive.
        assertEquals(1, forceUpdate.size)
        assertEquals(1, maintenance.size)
    }

    @Test
    fun aClientErrorWithAnErrorPageIsACallFailure() {
        // Five queued pages would cover retries; a request count of 1 shows that a 400 with a
        // non-JSON body is not retried.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(400).setBody("<html>Bad Request</html>")) }
        assertTrue(call() is CallFailure)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun ioFailuresAreRetriedThenReportedAsNetworkError() {
        // One dropped connection followed by a success: the wrapper retries and succeeds on the
        // second request.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        server.enqueue(MockResponse().setBody("""{"cards":[]}"""))
        assertTrue(call() is DataSuccess)
        assertEquals(2, server.requestCount)

        repeat(5) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) }
        val failure = call() as NetworkError
        assertEquals("NETWORK_UNREACHABLE", failure.error.code)
        // Five more dropped connections take the count from 2 to 7, so a failing call makes five
        // attempts before NetworkError.
        assertEquals(7, server.requestCount)
    }

    @Test
    fun aNotFoundErrorPageIsAnAnswerNotANetworkFailure() {
        repeat(5) { server.enqueue(MockResponse().setResponseCode(404).setBody("<html>Not Found</html>")) }
        // A 404 HTML page gives NotFound after a single request, with no retry and no
        // NetworkError.
        assertTrue(call() is NotFound)
        assertEquals(1, server.requestCount)
    }
}
