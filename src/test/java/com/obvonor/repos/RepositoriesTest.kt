/*
 * Checks, under Robolectric, that the app's Koin-wired repositories work against a local
 * BackendServer. setUp starts Koin pointed at the server. Each test then signs in through
 * AuthenticationService and puts the access token on the UserRepository single before calling
 * anything else. tearDown stops Koin and the server so the next test can start both again. Results
 * are unwrapped with data(), which fails the test on any result but DataSuccess.
 */
package com.obvonor.repos

import android.content.Context
import android.content.SharedPreferences
import com.obvonor.model.Location
import com.obvonor.model.UserPosition
import com.obvonor.network.NotFound
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.geolocation.GeolocationService
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One call of each repository, as a signed-in guest, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoriesTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server, created
     * before setUp and shut down in tearDown.
     */
    private val server = BackendServer().start(0)
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startStandInKoin(context, server)
    }

    @After
    fun tearDown() {
        // Koin is stopped first because the next setUp calls startKoin again, and Koin refuses to
        // start while a context is still running.
        stopKoin()
        server.shutdown()
    }

    /**
     * Looks up the Koin definition for T by its Java class. It is reified so callers can write
     * repo<UserRepository>().
     */
    private inline fun <reified T : Any> repo(): T = get(T::class.java)

    @Test
    fun eachRepositoryAnswersASignedInGuest() = runBlocking {
        val users = repo<UserRepository>()
        // Signing in comes first; the token is stored on the same UserRepository single that every
        // later lookup in this test returns.
        users.accessToken = repo<AuthenticationService>()
            .signinWithEmail(SigninRequest("luca@guests.test", "luca-pass")).data().access_token

        assertEquals("luca@guests.test", users.refreshMe().data().email)
        assertTrue(repo<ComehomerRepository>().getUpcomingEvents("giulia000000000000000000").data().isNotEmpty())
        assertTrue(repo<EventRepository>().canJoin("aperitivo000000000000000", null).data().costs.tickets > 0)
        assertTrue(repo<ProximityRepository>()
            .getSuggestedRadius(UserPosition("Milano", "Italy", Location(45.46, 9.19))).data() > 0)
        assertTrue(repo<SurveyRepository>().getSurvey().data().questions.isNotEmpty())
        // Only checks that the call yields DataSuccess; its value is not asserted.
        repo<OrganizerRepository>().canApply(false).data()
        assertTrue(repo<GeolocationService>().autocompletePlaces("Mil").data().predictions.isNotEmpty())
        // An invitation id the server does not know gives NotFound, so data() is not used here.
        assertTrue(repo<EventRepository>().getInvitation("aperitivo000000000000000", "nothing") is NotFound)
    }

    @Test
    fun aFetchedChatIdIsStoredWithTheUser() = runBlocking {
        val users = repo<UserRepository>()
        users.accessToken = repo<AuthenticationService>()
            .signinWithEmail(SigninRequest("luca@guests.test", "luca-pass")).data().access_token
        // Clears chat_id on the stored user first, so a non-null chat_id below can only come from
        // getChatId.
        users.updateUser(users.refreshMe().data().copy(chat_id = null))

        users.getChatId().data()
        // A second UserRepository built on the same SharedPreferences, Moshi and userApi shows
        // what was stored, apart from the first instance's in-memory state.
        assertNotNull(UserRepository(repo<SharedPreferences>(), repo<Moshi>(), users.userApi).user_?.chat_id)
    }
}
