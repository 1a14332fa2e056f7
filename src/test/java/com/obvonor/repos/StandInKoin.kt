/*
 * Starts a test Koin context with the app's client, API and repository definitions, with apiUrl
 * and geolocationUrl both aimed at a local BackendServer. It also adds data(), which unwraps a
 * Result for assertions. The module registers one Moshi, the interceptors, three named OkHttp
 * clients, the Retrofit APIs and the repositories, all as singles. Koin resolves singles when they
 * are first requested, so each dependency only needs to be registered somewhere in the module.
 * Callers must call stopKoin before starting again.
 */
package com.obvonor.repos

import android.content.Context
import com.obvonor.*
import com.obvonor.model.Gender
import com.obvonor.model.MangopayCardValidity
import com.obvonor.model.MangopayKycStatus
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.PaymentReceiptItemType
import com.obvonor.model.SurveyQuestionType
import com.obvonor.model.TosType
import com.obvonor.model.UserSuggestionPrivacyOption
import com.obvonor.network.createEnumJsonAdapterString
import com.obvonor.network.DataSuccess
import com.obvonor.network.JSONObjectAdapter
import com.obvonor.network.MyDateJsonAdapter
import com.obvonor.network.Result
import com.obvonor.stubserver.BackendServer
import com.squareup.moshi.Moshi
import java.util.Date
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.junit.Assert.assertTrue

/** Starts Koin with the app's client, API and repository definitions, pointed at the backend stand-in. */
fun startStandInKoin(context: Context, server: BackendServer) {
    // startKoin sets a global context; a second call before stopKoin throws, which is why each
    // test's tearDown stops it.
    startKoin {
        androidContext(context)
        // Both keys point at the same server, so geolocation requests land there too. The trailing
        // slash makes relative paths resolve under the root.
        properties(mapOf("apiUrl" to server.baseUrl + "/", "geolocationUrl" to server.baseUrl + "/"))
        modules(module {
            // KoinMoshi waits on MyApplication; these are the adapters of it that the repositories read.
            single {
                // The one Moshi that every repository and API here shares. A model type the
                // repositories read that has no adapter registered here gets Moshi's built-in
                // handling, or none at all for a type such as Date.
                Moshi.Builder().add(JSONObjectAdapter)
                    .add(TosType::class.java, TosTypeAdapter(null))
                    .add(MangopayPaymentMethodType::class.java, MangopayPaymentMethodTypeAdapter(null))
                    .add(MangopayKycStatus::class.java, MangopayKycStatusAdapter(null))
                    .add(MangopayCardValidity::class.java, MangopayCardValidityAdapter(null))
                    .add(PaymentReceiptItemType::class.java, PaymentReceiptItemTypeAdapter(null))
                    .add(SurveyQuestionType::class.java, SurveyQuestionTypeAdapter(null))
                    .add(Gender::class.java, GenderAdapter(null))
                    .add(Date::class.java, MyDateJsonAdapter())
                    .add(createEnumJsonAdapterString<UserSuggestionPrivacyOption>())
                    .build()
            }
            // Each definition function receives the scope and the parameters, and resolves its own
            // dependencies from this module.
            single { SharedPreferencesDefinition(this, it) }
            single { HeaderInterceptorDefinition(this, it) }
            single { AuthenticationInterceptorDefinition(this, it) }
            single { HttpLoggingInterceptorDefinition(this, it) }
            // The three clients are told apart only by qualifier, so a lookup for an OkHttpClient
            // must name one of internalClient, externalClient or googlePlacesClient.
            single(named("internalClient")) { OkHttpClientDefinition(this, it) }
            single(named("externalClient")) { KoinOkHttpClient(this, it) }
            single(named("googlePlacesClient")) { DefaultOkHttpClientFactory(this, it) }
            single { AuthenticationApiDefinition(this, it) }
            single { UserApiDefinition(this, it) }
            single { TosApiDefinition(this, it) }
            single { EventApiDefinition(this, it) }
            single { MangopayApiDefinition(this, it) }
            single { MangopayRegisterCardApiDefinition(this, it) }
            single { ComehomerApiDefinition(this, it) }
            single { ProximityApiDefinition(this, it) }
            single { SurveyApiDefinition(this, it) }
            single { OrganizerApiDefinition(this, it) }
            single { ReviewsApiDefinition(this, it) }
            single { CrmApiDefinition(this, it) }
            single { GeolocationApiDefinition(this, it) }
            single { AuthenticationServiceDefinition(this, it) }
            single { UserRepositoryDefinition(this, it) }
            single { TosRepositoryDefinition(this, it) }
            single { EventRepositoryDefinition(this, it) }
            single { MangopayRepositoryDefinition(this, it) }
            single { ComehomerRepositoryDefinition(this, it) }
            single { ProximityRepositoryDefinition(this, it) }
            single { SurveyRepositoryDefinition(this, it) }
            single { OrganizerRepositoryDefinition(this, it) }
            single { ReviewsRepositoryDefinition(this, it) }
            single { CrmRepositoryDefinition(this, it) }
            single { GeolocationServiceDefinition(this, it) }
        })
    }
}

/** The data of a DataSuccess; any other result fails the test with its description. */
fun <T> Result<T>.data(): T {
    // The message includes the result's toString, so a failing test shows which error came back
    // instead of data.
    assertTrue("expected data, got $this", this is DataSuccess<*>)
    // The cast to T is unchecked here. Data of another type fails only later, at the caller's use,
    // with a ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (this as DataSuccess<*>).data as T
}
