/*
 * Runs the whole guest purchase against a BackendServer started with port 0. A Koin context is set
 * up from it by startStandInKoin before the test and stopped along with the server afterwards. The
 * test resolves the authentication service and the user, event, terms and payment repositories
 * from Koin and calls them in sequence. The access token stored on UserRepository carries the
 * session from call to call.
 */
package com.obvonor.repos

import android.content.Context
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.TosType
import com.obvonor.network.Failure
import com.obvonor.network.Success
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sign up, sign in, join a paid event and pay it by card through to the confirmation, with the
 * app's API, client and repository definitions against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseFlowTest {
    private val server = BackendServer().start(0)
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startStandInKoin(context, server)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun issuedCode(to: String): String =
        OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/_stub/codes?to=$to").build()).execute()
            .use { Regex("\"code\":\"(\\w+)\"").find(it.body!!.string())!!.groupValues[1] }

    @Test
    fun signUpSignInJoinAndPayByCard() = runBlocking {
        val auth: AuthenticationService = get(AuthenticationService::class.java)
        val users: UserRepository = get(UserRepository::class.java)
        val events: EventRepository = get(EventRepository::class.java)
        val mango: MangopayRepository = get(MangopayRepository::class.java)
        val email = "new@guests.test"

        val tos: TosRepository = get(TosRepository::class.java)
        assertTrue(auth.signup(email, "new-guest-pass", emptyList()) is Success)
        auth.requestCode(email).data()
        // Verifying the code yields a token, which is then replaced by the one from an email
        // sign-in with the same password.
        users.accessToken = auth.verifyCode(email, issuedCode(email)).data().access_token
        users.accessToken = auth.signinWithEmail(SigninRequest(email, "new-guest-pass")).data().access_token

        // Joining asks for the guest terms first; accepting them lets the join through.
        val refused = events.join("aperitivo000000000000000", null, emptyList())
        assertEquals("user_must_accept_at_least_one_policy", (refused as Failure).error.code)
        // Accepts only the Guest-typed terms from the list the server returns.
        assertTrue(tos.acceptTos(tos.getTos().data().filter { it.type == TosType.Guest }) is Success)
        // 15.00 € of tickets: below the 3-D Secure threshold, so the card payment succeeds at once.
        val token = events.join("aperitivo000000000000000", null, emptyList()).data().mangopayTransactionToken!!
        // The transaction token from the join identifies the checkout, which must offer card
        // payment.
        assertTrue(mango.getCheckoutInfo(token).data().availablePaymentMethods.contains(MangopayPaymentMethodType.Card))
        val registration = mango.startNewCardRegistration().data()
        // Card registration runs in three steps: the registration url and key come from the
        // backend, the card data comes from posting the card there, and the card id comes from
        // attaching that data to the user.
        val cardData = mango.registerCardOnMango(registration.cardRegistrationUrl, registration.accessKey, "123",
            "1230", "4970101122334455", registration.preregistrationData).data()
        val cardId = mango.registerCardToMe(registration.cardRegistrationId, cardData).data().cardId
        val paid = mango.payWithCard("aperitivo000000000000000", token, cardId, "https://checkout.example/secure_payment_end", "{}").data()

        // A null redirect url means there is no browser step, so the transaction id goes straight
        // to the confirmation wait.
        assertEquals(null, paid.secureModeRedirectURL)
        assertTrue(mango.waitPaymentConfirmation(paid.transactionId!!) is Success)
        // The seat is taken: a second payment of the same purchase is refused.
        assertTrue(mango.payWithCard("aperitivo000000000000000", token, cardId, "https://checkout.example/secure_payment_end", "{}") is Failure)
    }
}
