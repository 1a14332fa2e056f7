/*
 * Runs the billing-data view model against an in-process backend wired through Koin: the test
 * signs in to obtain an access token, then drives the form's fields and checks when canSave turns
 * true. After save it reads the address straight from the server's user record and reads it back
 * through MangopayRepository as the checkout would. Main-looper idling is needed after each field
 * change for derived values such as canSave to update.
 */
package com.obvonor.ui.mangopay.billing_data

import android.os.Looper
import com.obvonor.model.countryByCode
import com.obvonor.model.isValid
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.data
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.repos.startStandInKoin
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Billing data, which a card payment needs: saving is offered only for a complete address with the
 * terms accepted, and what is saved is what the stand-in then returns to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MangopayBillingDataViewModelTest {
    private val server = BackendServer().start(0)

    @After
    fun tearDown() {
        // Koin is started inside the test, so it is stopped here to let the next test start it
        // again.
        stopKoin()
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 100 times with 20 ms pauses, returning as soon as until() holds; it never fails
     * itself, so the assertions that follow catch a timeout.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) { idle(); if (until()) return; Thread.sleep(20) }
    }

    @Test
    fun billingDataIsSavedOnlyWhenCompleteWithTermsAccepted() = runBlocking {
        startStandInKoin(RuntimeEnvironment.getApplication(), server)
        val users: UserRepository = get(UserRepository::class.java)
        // The token from signing in is set on the repository so the billing requests that follow
        // are made as that user.
        users.accessToken = get<AuthenticationService>(AuthenticationService::class.java)
            .signinWithEmail(SigninRequest("anna@guests.test", "anna-pass")).data().access_token
        val mango: MangopayRepository = get(MangopayRepository::class.java)
        val model = MangopayBillingDataViewModel(mango)
        // The stand-in knows only anna's names: the form starts with them, and can't be saved yet.
        settle { model.billingData.value != null }
        assertEquals("Anna", model.name.value)
        assertEquals(false, model.canSave.value)

        model.address.value = "Via Roma 1"
        model.city.value = "Torino"
        model.zipCode.value = "10121"
        model.onCountrySelected("it".countryByCode()!!)
        idle()
        // A complete address alone is not enough while the terms are unaccepted.
        assertEquals(false, model.canSave.value)
        model.termsAcceptance.value = true
        idle()
        assertEquals(true, model.canSave.value)

        model.save()
        val anna = server.store.users.getValue("anna00000000000000000000")
        // save completes asynchronously, so the store is polled until the billing record appears.
        settle { anna.mangoBilling != null }
        val address = anna.mangoBilling!!["address"] as Map<*, *>
        // The country selected by code is stored upper-case.
        assertEquals(listOf("Via Roma 1", "Torino", "10121", "IT"),
            listOf(address["line1"], address["city"], address["postal_code"], address["country"]))
        // The checkout reads the saved data back as complete.
        assertEquals(true, mango.getBillingData(true).first { it?.address != null }.isValid())
    }}
