package com.obvonor.ui.home.home.event.pre_checkout

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.repos.mangopayWebviewBrowserInfo
import com.obvonor.repos.mangopayWebviewBrowserInfoVersion
import com.obvonor.repos.user.UserRepository
import com.google.android.gms.wallet.PaymentData
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.recreated
import com.obvonor.ui.home.home.event.eventDateFormat
import com.obvonor.ui.home.home.event.eventTimeFormat
import com.obvonor.ui.home.submitWebForm
import com.obvonor.ui.home.webRequest
import com.obvonor.ui.mangopay.GOOGLE_PAY_REQUEST_CODE
import com.obvonor.ui.home.events.EventTicketAdapter
import com.obvonor.ui.home.events.EventsFragment
import com.obvonor.ui.home.events.TicketsFragment
import com.obvonor.ui.mangopay.cards.MangopaySelectPaymentMethodAdapter
import com.obvonor.ui.mangopay.receipt.ReceiptBottomSheet
import com.obvonor.utils.SelectCountryBottomsheet
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The nav host's current screen. */
internal fun HomeActivity.screen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

internal fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

/** The user the tests buy as, verified (phone and full name) so pre-checkout lets the purchase through. */
internal fun AppStart.verifiedLuca() {
    // Firebase's session service hands Robolectric a null messenger; that background failure alone is dropped.
    val crash = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
        if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) {
            e.printStackTrace(System.out); System.out.flush(); crash?.uncaughtException(thread, e)
        }
    }
    // Luca skipped the review of his past brunch, so HomeActivity proposes none.
    server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
    server.store.users.getValue("luca00000000000000000000").preferences["verification"] = mapOf("phone" to "2026-01-01T00:00:00.000Z", "full_name" to mapOf("first_name" to "Luca", "last_name" to "Verdi"))
    signIn("luca@guests.test", "luca-pass")
    // The splash loads the user before it starts HomeActivity.
    runBlocking { get<UserRepository>().refreshMe() }
}

/** Guest side of buying: pre-checkout with coupon and credits, a travel's survey, the Mangopay card checkout, the web checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyingJobsTest {
    @get:Rule val start = AppStart()

    private fun preCheckout(eventId: String): HomeActivity {
        start.verifiedLuca()
        val home = start.launch(HomeActivity::class.java).get()
        home.navController.navigate(HomeNavGraphDirections.globalPreCheckoutFragment(eventId, true, null))
        // The total shows the free label until the server's price is in; each event here leaves Luca something to pay.
        start.waitFor { (home.screen() as? PreCheckoutFragment)?.takeIf {
            it.view<TextView>(R.id.total).text.let { t -> t.isNotEmpty() && t.toString() != home.getString(R.string.checkout_window_labels_gratis) } } }
        return home
    }

    private fun typeCoupon(home: HomeActivity, code: String): Fragment {
        home.screen()!!.view<View>(R.id.selectCoupon).performClick()
        val sheet = start.waitFor { home.supportFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponBottomSheet } }
        start.waitFor { sheet.view?.findViewById<EditText>(R.id.coupon) }.setText(code)
        return sheet
    }

    @Test
    fun couponAndCreditsMakeTheTicketFree() {
        val home = preCheckout("aperitivo000000000000000")
        val sheet = typeCoupon(home, "WELCOME5")
        start.waitFor { sheet.view<View>(R.id.apply).takeIf { it.isEnabled } }.performClick()
        // 15.00 + 1.50 - 5.00 of coupon leaves 11.50, which Luca's 15.00 of credits cover.
        start.waitFor { home.screen()!!.view<TextView>(R.id.total).text.toString().takeIf { it == home.getString(R.string.checkout_window_labels_gratis) } }
        home.screen()!!.view<View>(R.id.proceed).performClick()
        val confirm = start.waitFor { home.supportFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.ConfirmBottomSheet } }
        confirm.view<View>(R.id.positiveButton).performClick()

        start.waitFor { home.detail() }
        val luca = start.server.store.users.getValue("luca00000000000000000000")
        assertNotNull(start.server.store.event("aperitivo000000000000000").participant("luca00000000000000000000"))
        assertEquals(1500.0 - 1150.0, luca.bonus + luca.paid, 0.001)
    }

    @Test
    fun refusedCouponShowsTheServersReasonAndCannotBeApplied() {
        val home = preCheckout("aperitivo000000000000000")
        val sheet = typeCoupon(home, "NOPE")
        val error = start.waitFor { sheet.view<TextView>(R.id.error).takeIf { it.text.contains("isn't valid") } }
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(sheet.view<View>(R.id.apply).isEnabled)
    }

    /** A valid code edited into another one is not applied until the new one has been checked. */
    @Test
    fun anEditedCouponIsNotAppliedBeforeItIsChecked() {
        val home = preCheckout("aperitivo000000000000000")
        val sheet = typeCoupon(home, "WELCOME5")
        start.waitFor { sheet.view<View>(R.id.apply).takeIf { it.isEnabled } }
        sheet.view<EditText>(R.id.coupon).setText("NOPE")
        sheet.view<View>(R.id.apply).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)
    }

    /** The coupon sheet, open while the system recreates home, has lost its apply callback and closes itself. */
    @Test
    fun anOpenCouponSheetClosesItselfWhenHomeIsRecreated() {
        start.verifiedLuca()
        val controller = start.launch(HomeActivity::class.java)
        controller.get().navController.navigate(HomeNavGraphDirections.globalPreCheckoutFragment("aperitivo000000000000000", true, null))
        start.waitFor { controller.get().screen()?.view?.findViewById<View>(R.id.selectCoupon) }.performClick()
        start.waitFor { controller.get().supportFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponBottomSheet }?.view }
        controller.recreate()
        start.waitFor { (controller.get().screen() as? PreCheckoutFragment)?.view }
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponBottomSheet })
    }

    /** Luca's saved card and billing data, which the Mangopay checkout offers. */
    private fun saveCard(cardLast4: String, billing: Boolean = true) {
        val luca = start.server.store.users.getValue("luca00000000000000000000")
        luca.cards += mutableMapOf("id" to "card-1", "alias" to "497010XXXXXX$cardLast4", "expiration_date" to "1230",
            "validity" to "VALID", "paymentMethodType" to "card", "last4" to cardLast4)
        luca.preferredCard = "card-1"
        if (billing) luca.mangoBilling = mapOf("firstname" to "Luca", "lastname" to "Verdi",
            "address" to mapOf("line1" to "Via Roma 1", "city" to "Milano", "postal_code" to "20100", "country" to "IT"))
        // What the checkout's browser-info page stored on an earlier visit (Robolectric's WebView runs no script).
        start.get<SharedPreferences>().apply { mangopayWebviewBrowserInfo = "{\"JavaEnabled\":false}"; mangopayWebviewBrowserInfoVersion = 3 }
    }

    private fun HomeActivity.atMangopayCheckout() = start.waitFor {
        screen()?.takeIf { navController.currentDestination?.id == R.id.mangopayCheckoutFragment && it.view<View>(R.id.paymentMethodContainer).visibility == View.VISIBLE } }

    /** The checkout of a purchase the server prices at 240.00 (above the 3-D Secure threshold), with a saved card and billing data. */
    private fun mangopayCheckout(eventId: String, cardLast4: String, billing: Boolean = true): HomeActivity {
        saveCard(cardLast4, billing)
        val home = preCheckout(eventId)
        home.screen()!!.view<View>(R.id.proceed).performClick()
        home.atMangopayCheckout()
        return home
    }

    @Test
    fun cardPaymentWithThreeDSecureEndsWithTheTicketBought() {
        val home = mangopayCheckout("puglia000000000000000000", "4455")
        // The three-day travel's checkout says when it starts, not a same-day time range.
        val departure = Date.from(start.server.store.event("puglia000000000000000000").start)
        assertEquals(home.getString(R.string.event_window_labels_when, eventDateFormat.format(departure), eventTimeFormat.format(departure)),
            start.waitFor { home.screen()!!.view<TextView>(R.id.eventDateTime).text.toString().takeIf { it.isNotEmpty() } })
        home.screen()!!.view<View>(R.id.payButton).performClick()

        // The bank's page opens; approving it sends the browser to the app's return URL.
        val secure = start.waitFor { home.screen()?.takeIf { home.navController.currentDestination?.id == R.id.mangopay3DSFragment }?.view?.findViewById<WebView>(R.id.webview) }
        val page = shadowOf(secure).lastLoadedUrl
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val approve = client.newCall(Request.Builder().url(page).build()).execute().use { Regex("href=\"([^\"]*approve)\"").find(it.body!!.string())!!.groupValues[1] }
        assertNull(start.server.store.event("puglia000000000000000000").participant("luca00000000000000000000"))
        val back = client.newCall(Request.Builder().url(Uri.parse(page).buildUpon().path(approve).build().toString()).build()).execute().use { it.header("Location")!! }
        shadowOf(secure).webViewClient.shouldOverrideUrlLoading(secure, webRequest(back))

        // Only the stand-in's confirmation gives the seat.
        start.waitFor { home.detail() }
        assertNotNull(start.server.store.event("puglia000000000000000000").participant("luca00000000000000000000"))
        // Back from the event page skips the purchase: the screen under it is home, not the paid checkout.
        val stack = home.navController.currentBackStack.value.map { it.destination.id }
        assertEquals(R.id.showcaseFragment, stack[stack.indexOf(R.id.eventDetailOldFragment) - 1])

        // The ticket is on the Events tab.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_events
        val tickets = start.waitFor { (home.screen() as? EventsFragment)?.childFragmentManager?.fragments?.firstOrNull { it is TicketsFragment && it.view != null } }
        start.waitFor { (tickets.view<RecyclerView>(R.id.rvItems).adapter as EventTicketAdapter?)?.items?.takeIf { l -> l.any { it.event.id == "puglia000000000000000000" } } }
    }

    @Test
    fun declinedCardShowsTheRefusalAndBuysNothing() {
        val home = mangopayCheckout("aperitivo000000000000000", "0002")
        val checkout = home.screen()!!
        checkout.view<View>(R.id.payButton).performClick()
        val warning = start.waitFor { checkout.childFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.InfoBottomSheet } }
        val args = warning.requireArguments()
        assertTrue(args.keySet().any { args.get(it)?.toString() == "The card was declined" })
        assertEquals(R.id.mangopayCheckoutFragment, home.navController.currentDestination?.id)
        assertNull(start.server.store.event("aperitivo000000000000000").participant("luca00000000000000000000"))
    }

    @Test
    fun googlePayIsNotOfferedAndMadeUpPaymentDataGetsNoSeat() {
        val home = mangopayCheckout("aperitivo000000000000000", "4455")
        val checkout = home.screen()!!
        checkout.view<View>(R.id.editPaymentMethod).performClick()
        val sheet = start.waitFor { checkout.childFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.mangopay.cards.MangopaySelectPaymentMethodBottomSheet } }
        val methods = start.waitFor { (sheet.view?.findViewById<RecyclerView>(R.id.methods)?.adapter as MangopaySelectPaymentMethodAdapter?)?.items?.takeIf { it.isNotEmpty() } }
        // The server offers Google Pay for this purchase; the app leaves it out.
        assertTrue(methods.any { it.paymentMethodType == MangopayPaymentMethodType.Card })
        assertFalse(methods.any { it.paymentMethodType == MangopayPaymentMethodType.GooglePay })

        // A Google Pay result with made-up data, as HomeActivity hands it on: the stand-in answers unpaid.
        val madeUp = Intent().also { PaymentData.fromJson("{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"made-up\"}}}").putIntoIntent(it) }
        @Suppress("DEPRECATION") checkout.onActivityResult(GOOGLE_PAY_REQUEST_CODE, Activity.RESULT_OK, madeUp)
        val warning = start.waitFor { checkout.childFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.InfoBottomSheet } }
        val args = warning.requireArguments()
        assertTrue(args.keySet().any { args.get(it)?.toString() == "Google Pay could not take this payment" })
        assertNull(start.server.store.event("aperitivo000000000000000").participant("luca00000000000000000000"))
    }

    @Test
    fun guestJoinsATravelThroughItsSurveyAndPaysForIt() {
        saveCard("4455")
        val home = preCheckout("cinqueterre0000000000000")
        // The survey seats Luca alone, so once the travel is in, the pre-checkout offers no friend to add.
        val screen = home.screen()!!
        start.waitFor { screen.getViewModel<PreCheckoutViewModel> { parametersOf(true, "cinqueterre0000000000000", null) }.event.value }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, screen.view<View>(R.id.addAFriendButton).visibility)
        screen.view<View>(R.id.proceed).performClick()
        val survey = start.waitFor { home.screen()?.takeIf { home.navController.currentDestination?.id == R.id.webViewFragment }?.view?.findViewById<WebView>(R.id.webview) }
        submitWebForm(survey, "diet" to "vegetarian", "pace" to "easy")

        // 39.00 + 3.00 less Luca's 15.00 of credits is left to pay: the survey's outcome opens the card checkout.
        home.atMangopayCheckout().view<View>(R.id.payButton).performClick()
        start.waitFor { home.detail() }
        val travel = start.server.store.event("cinqueterre0000000000000")
        assertNotNull(travel.participant("luca00000000000000000000"))
        assertEquals(mapOf("diet" to "vegetarian", "pace" to "easy"), travel.surveyAnswers["luca00000000000000000000"])
    }

    /** Without billing data the checkout asks for it instead of showing an empty address; the saved card replaces the add-a-method row. */
    @Test
    fun checkoutWithoutBillingDataAsksForItAndShowsOnlyTheChosenCard() {
        val home = mangopayCheckout("aperitivo000000000000000", "4455", billing = false)
        val checkout = home.screen()!!
        start.waitFor { checkout.view<View>(R.id.addBillingData).takeIf { it.isShown } }
        assertFalse(checkout.view<View>(R.id.billingSubject).isShown)
        assertFalse(checkout.view<View>(R.id.billingAddress).isShown)
        assertTrue(checkout.view<View>(R.id.paymentMethod).isShown)
        assertFalse(checkout.view<View>(R.id.addPaymentMethod).isShown)
    }

    /** The checkout's sheets lose what they were given when the system recreates home, so they close: the receipt, then the billing data's country list. */
    @Test
    fun theReceiptAndCountrySheetsCloseWhenHomeIsRecreated() {
        var home = mangopayCheckout("aperitivo000000000000000", "4455")
        home.screen()!!.view<View>(R.id.receiptButton).performClick()
        start.waitFor { home.screen()!!.childFragmentManager.fragments.firstOrNull { it is ReceiptBottomSheet }?.view }
        home = start.recreated(home)
        start.waitFor { home.atMangopayCheckout().takeIf { checkout -> checkout.childFragmentManager.fragments.none { it is ReceiptBottomSheet } } }
            .view<View>(R.id.editBillingData).performClick()
        start.waitFor { home.screen()?.takeIf { home.navController.currentDestination?.id == R.id.mangopayBillingDataFragment }
            ?.childFragmentManager?.findFragmentById(R.id.embeddedFragment)?.view?.findViewById<View>(R.id.country) }.performClick()
        start.waitFor { home.supportFragmentManager.fragments.firstOrNull { it is SelectCountryBottomsheet }?.view }
        home = start.recreated(home)
        start.waitFor { home.supportFragmentManager.fragments.none { it is SelectCountryBottomsheet }.takeIf { it } }
    }

    @Test
    fun webCheckoutCompletesOnTheSuccessPage() {
        val home = preCheckout("cena00000000000000000000")
        home.screen()!!.view<View>(R.id.proceed).performClick()
        val web = start.waitFor { home.screen()?.takeIf { home.navController.currentDestination?.id == R.id.checkoutFragment }?.view?.findViewById<WebView>(R.id.webview) }

        // The organiser's payment page, as the web view would submit it.
        submitWebForm(web, "cardNumber" to "4970101122334455")
        assertNotNull(start.server.store.event("cena00000000000000000000").participant("luca00000000000000000000"))
        start.waitFor { home.detail() }
    }

    /** The purchase ends on the event's detail; the app may at once offer, above it, to tell friends of it. */
    private fun HomeActivity.detail() = runCatching { navController.getBackStackEntry(R.id.eventDetailOldFragment) }.getOrNull()
}
