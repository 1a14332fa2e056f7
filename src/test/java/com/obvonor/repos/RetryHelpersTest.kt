/*
 * Drives the retry loop behind EventRepository's calls against a MockWebServer that disconnects or
 * answers as queued. setUp starts Koin with the application context, then builds the repository by
 * hand over Retrofit and Moshi; tearDown undoes both. Each test queues responses first, then
 * checks the result type and the request count. For back-off it also checks the elapsed time.
 */
package com.obvonor.repos

import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.NetworkError
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The retry loop of the repositories' *WithRetry helpers: I/O failures retried with a capped back-off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryHelpersTest {
    private val server = MockWebServer()
    private lateinit var repository: EventRepository

    @Before
    fun setUp() {
        // Koin gets only the Android context here. The repository itself is not taken from Koin.
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        server.start()
        repository = EventRepository(Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(EventApi::class.java))
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    /**
     * Closing the socket at once makes the call fail with an I/O error rather than with an HTTP
     * status, which is the kind of failure that is retried.
     */
    private fun disconnect() = server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

    private fun canNotify(retries: Int) = runBlocking {
        // retries counts attempts in total: with retries = 2 the last test sees exactly two
        // requests. Each wait is the previous one times factor, capped at maxDelay.
        repository.canNotify("ev-1", initialDelay = 100, retries = retries, service = repository, factor = 3.0, maxDelay = 150)
    }

    @Test
    fun ioFailuresAreRetriedAfterGrowingCappedWaits() {
        disconnect(); disconnect()
        server.enqueue(MockResponse().setBody("""{"can_notify_event":true,"user_has_followers":true,"user_has_matches":false}"""))
        val start = System.nanoTime()
        val result = canNotify(retries = 3)
        // Waits of 100 ms, then 300 capped to 150 ms, before the third call.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 250)
        assertTrue((result as DataSuccess).data.can_notify_event)
        // Two disconnects plus the success make three requests; nothing further is fetched.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun aClientErrorWithAnUnreadableBodyEndsAsCallFailure() {
        // Five 400s are queued but only one is requested, so a client error is not retried. The
        // HTML body cannot be parsed as JSON, yet the status still reaches CallFailure.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(400).setBody("<html>Bad Request</html>")) }
        val result = runBlocking { repository.rejectInvitation("ev-1", "inv-1") }
        assertEquals(400, (result as CallFailure).statusCode)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun anIoFailureOfTheLastAttemptEndsAsNetworkError() {
        repeat(3) { disconnect() }
        // Two attempts use two of the three queued disconnects. The failure of the last attempt
        // surfaces as NetworkError instead of another wait.
        assertTrue(canNotify(retries = 2) is NetworkError)
        assertEquals(2, server.requestCount)
    }
}
