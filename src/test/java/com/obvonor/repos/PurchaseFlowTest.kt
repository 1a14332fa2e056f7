package com.obvonor.repos

import android.content.Context
import com.obvonor.AuthenticationApiDefinition
import com.obvonor.AuthenticationInterceptorDefinition
import com.obvonor.AuthenticationServiceDefinition
import com.obvonor.EventApiDefinition
import com.obvonor.EventRepositoryDefinition
import com.obvonor.HeaderInterceptorDefinition
import com.obvonor.HttpLoggingInterceptorDefinition
import com.obvonor.KoinOkHttpClient
import com.obvonor.MangopayApiDefinition
import com.obvonor.GenderAdapter
import com.obvonor.MangopayCardValidityAdapter
import com.obvonor.MangopayKycStatusAdapter
import com.obvonor.MangopayPaymentMethodTypeAdapter
import com.obvonor.PaymentReceiptItemTypeAdapter
import com.obvonor.MangopayRegisterCardApiDefinition
import com.obvonor.MangopayRepositoryDefinition
import com.obvonor.OkHttpClientDefinition
import com.obvonor.SharedPreferencesDefinition
import com.obvonor.TosApiDefinition
import com.obvonor.TosRepositoryDefinition
import com.obvonor.TosTypeAdapter
import com.obvonor.UserApiDefinition
import com.obvonor.UserRepositoryDefinition
import com.obvonor.model.Gender
import com.obvonor.model.MangopayCardValidity
import com.obvonor.model.MangopayKycStatus
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.PaymentReceiptItemType
import com.obvonor.model.TosType
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.network.JSONObjectAdapter
import com.obvonor.network.MyDateJsonAdapter
import com.obvonor.network.Result
import com.obvonor.network.Success
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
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
        startKoin {
            androidContext(context)
            properties(mapOf("apiUrl" to server.baseUrl + "/"))
            modules(module {
                // KoinMoshi waits on MyApplication; these are the adapters of it that this flow reads.
                single {
                    Moshi.Builder().add(JSONObjectAdapter)
                        .add(TosType::class.java, TosTypeAdapter(null))
                        .add(MangopayPaymentMethodType::class.java, MangopayPaymentMethodTypeAdapter(null))
                        .add(MangopayKycStatus::class.java, MangopayKycStatusAdapter(null))
                        .add(MangopayCardValidity::class.java, MangopayCardValidityAdapter(null))
                        .add(PaymentReceiptItemType::class.java, PaymentReceiptItemTypeAdapter(null))
                        .add(Gender::class.java, GenderAdapter(null))
                        .add(Date::class.java, MyDateJsonAdapter())
                        .build()
                }
                single { SharedPreferencesDefinition(this, it) }
                single { HeaderInterceptorDefinition(this, it) }
                single { AuthenticationInterceptorDefinition(this, it) }
                single { HttpLoggingInterceptorDefinition(this, it) }
                single(named("internalClient")) { OkHttpClientDefinition(this, it) }
                single(named("externalClient")) { KoinOkHttpClient(this, it) }
                single { AuthenticationApiDefinition(this, it) }
                single { UserApiDefinition(this, it) }
                single { TosApiDefinition(this, it) }
                single { EventApiDefinition(this, it) }
                single { MangopayApiDefinition(this, it) }
                single { MangopayRegisterCardApiDefinition(this, it) }
                single { AuthenticationServiceDefinition(this, it) }
                single { UserRepositoryDefinition(this, it) }
                single { TosRepositoryDefinition(this, it) }
                single { EventRepositoryDefinition(this, it) }
                single { MangopayRepositoryDefinition(this, it) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun <T> Result<T>.data(): T {
        assertTrue("expected data, got $this", this is DataSuccess<*>)
        @Suppress("UNCHECKED_CAST")
        return (this as DataSuccess<*>).data as T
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
        users.accessToken = auth.verifyCode(email, issuedCode(email)).data().access_token
        users.accessToken = auth.signinWithEmail(SigninRequest(email, "new-guest-pass")).data().access_token

        // Joining asks for the guest terms first; accepting them lets the join through.
        val refused = events.join("ev-aperitivo", null, emptyList())
        assertEquals("user_must_accept_at_least_one_policy", (refused as Failure).error.code)
        assertTrue(tos.acceptTos(tos.getTos().data().filter { it.type == TosType.Guest }) is Success)
        // 15.00 € of tickets: below the 3-D Secure threshold, so the card payment succeeds at once.
        val token = events.join("ev-aperitivo", null, emptyList()).data().mangopayTransactionToken!!
        assertTrue(mango.getCheckoutInfo(token).data().availablePaymentMethods.contains(MangopayPaymentMethodType.Card))
        val registration = mango.startNewCardRegistration().data()
        val cardData = mango.registerCardOnMango(registration.cardRegistrationUrl, registration.accessKey, "123",
            "1230", "4970101122334455", registration.preregistrationData).data()
        val cardId = mango.registerCardToMe(registration.cardRegistrationId, cardData).data().cardId
        val paid = mango.payWithCard("ev-aperitivo", token, cardId, "https://checkout.example/secure_payment_end", "{}").data()

        assertEquals(null, paid.secureModeRedirectURL)
        assertTrue(mango.waitPaymentConfirmation(paid.transactionId!!) is Success)
        // The seat is taken: a second payment of the same purchase is refused.
        assertTrue(mango.payWithCard("ev-aperitivo", token, cardId, "https://checkout.example/secure_payment_end", "{}") is Failure)
    }
}
