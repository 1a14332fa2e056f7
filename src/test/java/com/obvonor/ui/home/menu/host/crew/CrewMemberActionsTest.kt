/*
 * Checks which CrewMemberAction lists CrewDetailsActionsViewModel.getActions returns for a target
 * member, depending on whether the signed-in user owns the crew, administers it, or neither, and
 * on the status tags the target carries. Before each test, Koin is started against a local
 * BackendServer, then the user signs in and is refreshed, so UserRepository holds the current user
 * when each view model is built. After each test, Koin is stopped before the server shuts down.
 * List equality is order-sensitive, so the expected lists also fix the order in which actions are
 * offered.
 */
package com.obvonor.ui.home.menu.host.crew

import com.obvonor.model.CrewLocation
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewOwner
import com.obvonor.model.CrewResponse
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.data
import com.obvonor.repos.startStandInKoin
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewDetailsActionsViewModel
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewMemberAction.*
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which moderation actions a signed-in crew owner, admin or member is offered over another member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrewMemberActionsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and its
     * own data.
     */
    private val server = BackendServer().start(0)

    @Before
    fun signInLuca() = runBlocking {
        // Koin must be running before the get(...) calls below, which resolve from the global Koin
        // context.
        startStandInKoin(RuntimeEnvironment.getApplication(), server)
        val users = get(UserRepository::class.java)
        // The token is stored on the repository before refreshMe, so that call runs as the
        // signed-in user.
        users.accessToken = get(AuthenticationService::class.java)
            .signinWithEmail(SigninRequest("luca@guests.test", "luca-pass")).data().access_token
        users.refreshMe().data()
        // The method is an expression body, so Unit as the last value makes it return void, as
        // JUnit requires for @Before methods.
        Unit
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's setup start a fresh context, because Koin refuses to
        // start twice.
        stopKoin()
        server.shutdown()
    }

    /**
     * Only the owner id and the admin ids vary between crews; every other field is fixed.
     */
    private fun crew(owner: String, admins: List<String>) = CrewResponse(
        "crew-x", "Crew", "A crew", "", null, 18, 99, emptyList(), admins, CrewOwner(owner),
        CrewLocation("Milano", "Milano", "Italy"), true, "crew_crew-x", null, "active")

    /**
     * The vararg becomes the target member's status list, for example "admin" and "muted", and
     * each call builds a fresh view model.
     */
    private fun actions(crew: CrewResponse, memberId: String, vararg status: String) =
        CrewDetailsActionsViewModel(crew, CrewMemberResponse(memberId, "Someone", "", status.toMutableList()),
            get(UserApi::class.java), get(UserRepository::class.java)).getActions()

    @Test
    fun rankDecidesTheActionsAndABannedMemberCanOnlyBeUnblocked() {
        val owned = crew(owner = "luca00000000000000000000", admins = emptyList())
        // As owner, a plain member can be muted, blocked or promoted, and their profile opened.
        assertEquals(listOf(Mute, Block, Promote, Profile), actions(owned, "anna00000000000000000000"))
        // An admin who is also muted gets Unmute and Demote in place of Mute and Promote.
        assertEquals(listOf(Unmute, Block, Demote, Profile), actions(owned, "anna00000000000000000000", "admin", "muted"))
        // A banned member is offered only Unblock and Profile, whatever other actions the rank
        // allows.
        assertEquals(listOf(Unblock, Profile), actions(owned, "anna00000000000000000000", "banned"))

        val administered = crew(owner = "sara00000000000000000000", admins = listOf("luca00000000000000000000"))
        // An admin who is not the owner can still act on a plain member.
        assertEquals(listOf(Mute, Block, Promote, Profile), actions(administered, "anna00000000000000000000"))
        // An admin is offered nothing over another admin, nor over the owner on the next line.
        assertEquals(emptyList<Any>(), actions(administered, "giulia000000000000000000", "admin"))
        assertEquals(emptyList<Any>(), actions(administered, "sara00000000000000000000", "owner"))

        // A user who is neither owner nor admin is offered no actions at all.
        assertEquals(emptyList<Any>(), actions(crew(owner = "sara00000000000000000000", admins = emptyList()), "anna00000000000000000000"))
    }
}
