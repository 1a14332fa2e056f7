package com.obvonor.ui.home.home.event.pre_checkout

import android.app.Application
import android.net.Uri
import com.obvonor.AppStart
import com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Buying at the view-model layer: the pre-checkout and coupon screens inflate through the data-binding
 * mapper, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreCheckoutJobTest {
    @get:Rule val start = AppStart()

    private fun signInVerified() {
        start.server.store.users.getValue("u-luca").preferences["verification"] =
            mapOf("phone" to "2026-01-01T00:00:00.000Z", "full_name" to mapOf("first_name" to "Luca", "last_name" to "Verdi"))
        start.signIn("luca@guests.test", "luca-pass")
    }

    @Test
    fun webCheckoutPaysOnTheOrganisersPage() {
        signInVerified()
        val vm = getKoin().get<PreCheckoutViewModel>(parameters = { parametersOf(true, "ev-cena", null) })
        val events = mutableListOf<PreCheckoutViewModel.PreCheckoutNavigationEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.navigationEvent.collect { events += it } }
        scope.launch { vm.total.collect { } }
        // 35.00 + 3.00 less Luca's 15.00 of credits leaves 23.00 to pay (the server prices in cents).
        start.waitFor { vm.total.value.takeIf { it > 0f } }
        assertEquals(2300f, vm.total.value, 0.001f)
        vm.join()
        val stripe = start.waitFor { events.filterIsInstance<PreCheckoutViewModel.GoToStripeCheckout>().firstOrNull() }
        scope.cancel()

        // The page the web view opens, submitted as the browser would.
        val page = Uri.parse(stripe.checkoutUrl)
        assertNull(start.server.store.event("ev-cena").participant("u-luca"))
        val form = FormBody.Builder().add("auth", page.getQueryParameter("auth")!!).add("cardNumber", "4970101122334455").build()
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(stripe.checkoutUrl).post(form).build()).execute().use { it.header("Location")!! }
        assertTrue(location.contains("success=true"))
        assertNotNull(start.server.store.event("ev-cena").participant("u-luca"))
    }

    @Test
    fun refusedCouponGivesNoDiscountAndTheServersReason() {
        signInVerified()
        val vm = getKoin().get<CouponViewModel>(parameters = { parametersOf("ev-aperitivo", "NOPE") })
        val errors = mutableListOf<String?>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.error.collect { errors += it.error.description } }
        scope.launch { vm.discount.collect { } }
        start.waitFor { errors.firstOrNull() }
        scope.cancel()
        assertEquals("This coupon isn't valid for this event", errors.first())
        assertNull(vm.discount.value)
    }
}
