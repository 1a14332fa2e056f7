/*
 * Tests wallet screens reached from home: credits, gift cards and transfers, saved cards, payout
 * methods with KYC documents, and invoice data. Each test signs in a guest or a host through
 * home() and launches HomeActivity. It moves with the NavController, fills fields and clicks, then
 * waits on the server's store or on the UI. screen() returns the nav host's primary fragment. at()
 * waits until both the current destination and that fragment's view are ready, so a test never
 * reads a screen that is still leaving or not yet created. view(id) assumes the view exists, so
 * callers reach it through at() or a waitFor.
 */
package com.obvonor.ui.home.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.IbanPayout
import com.obvonor.model.PayoutAccountType
import com.obvonor.network.CallFailure
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.recreated
import com.obvonor.ui.home.submitWebForm
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.obvonor.ui.home.profile.credits.PayoutMethodFragmentArgs
import com.obvonor.ui.home.profile.credits.SelectPayoutMethodMethodBottomsheet
import com.obvonor.ui.home.chat.row
import com.obvonor.ui.home.profile.credits.payoutOptions
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.random.Random

/** The nav host's current screen. */
internal fun HomeActivity.screen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/**
 * T is inferred at the call site, so a wrong type fails only when the view is used. requireView
 * throws if the fragment has no view.
 */
internal fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

/** Wallet jobs from the home screen: credits, gift cards and transfers, saved cards, payouts, invoice data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobsTest {
    @get:Rule val start = AppStart()

    // Both guests and hosts sign in through this helper.
    private fun home(email: String, password: String): HomeActivity {
        // Luca skipped the review of his past brunch, so HomeActivity proposes none.
        start.server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
        start.signIn(email, password)
        // launch returns a controller; get() hands back the activity.
        return start.launch(HomeActivity::class.java).get()
    }

    /** Opens the gift card sheet from the credits screen. */
    private fun HomeActivity.openGiftCardSheet(): Fragment {
        navController.navigate(HomeNavGraphDirections.globalCreditsFragment())
        at(R.id.creditsFragment).view<View>(R.id.gift_button).performClick()
        // The sheet is shown on the activity's fragment manager, not on the nav host's.
        return start.waitFor { supportFragmentManager.fragments.firstOrNull { it is GiftCardBottomSheet } }
    }

    // Returns null, and so keeps waitFor polling, until the destination id matches and the primary
    // fragment has a view.
    private fun HomeActivity.at(destination: Int) =
        start.waitFor { screen()?.takeIf { navController.currentDestination?.id == destination && it.view != null } }

    @Test
    fun redeemingAGiftCardAddsItsValueToTheCredits() {
        val home = home("luca@guests.test", "luca-pass")
        home.navController.navigate(HomeNavGraphDirections.globalCreditsFragment())
        val credits = home.at(R.id.creditsFragment)
        // The server amounts are in hundredths. A paid balance of 1000 plus a bonus of 500 gives a
        // total of 15; the value is kept to tell the later total apart.
        val total = start.waitFor { credits.view<TextView>(R.id.total).text.toString().takeIf { it.contains("15") } }

        credits.view<View>(R.id.gift_button).performClick()
        val sheet = start.waitFor { home.supportFragmentManager.fragments.firstOrNull { it is GiftCardBottomSheet } }
        val step1 = start.waitFor { sheet.childFragmentManager.fragments.firstOrNull { it is GiftCardFragment1 && it.view != null } }
        // The code is typed with its hyphen.
        step1.view<EditText>(R.id.code).setText("GIFT-2500-0001")
        step1.view<View>(R.id.continuebtn).performClick()

        // The pager rebuilds its second page when the message arrives, so the page is looked up each time.
        start.waitFor { sheet.childFragmentManager.fragments.firstOrNull { it is GiftCardFragment2 && it.view != null }
            ?.view<TextView>(R.id.text)?.text?.toString()?.takeIf { it.contains("25.00") } }
        // Paid credits grow by the card's 2500, shown as 25.00 in the message.
        assertEquals(1000.0 + 2500.0, start.server.store.users.getValue("luca00000000000000000000").paid, 0.001)
        // The new total is (1000 + 2500 + 500) / 100 = 40.
        start.waitFor { credits.view<TextView>(R.id.total).text.toString().takeIf { it != total && it.contains("40") } }
    }

    /** Deleting back over the code's hyphen, as a soft keyboard does (no key event), removes it. */
    @Test
    fun theGiftCodesHyphenCanBeDeleted() {
        val home = home("luca@guests.test", "luca-pass")
        val sheet = home.openGiftCardSheet()
        val code = start.waitFor { sheet.childFragmentManager.fragments.firstOrNull { it is GiftCardFragment1 && it.view != null } }.view<EditText>(R.id.code)
        code.setText("GIFT")
        // The field appends a hyphen once four characters are typed.
        assertEquals("GIFT-", code.text.toString())
        // Editing the Editable directly sends no key event. Removing the hyphen also drops the
        // character before it, leaving "GIF".
        code.text.delete(4, 5)
        assertEquals("GIF", code.text.toString())
    }

    /** The gift card sheet, whose pages lost what the sheet gave them, closes when the system recreates home. */
    @Test
    fun theGiftCardSheetClosesWhenHomeIsRecreated() {
        val home = home("luca@guests.test", "luca-pass")
        val sheet = home.openGiftCardSheet()
        start.waitFor { sheet.childFragmentManager.fragments.firstOrNull { it is GiftCardFragment1 && it.view != null } }
        // recreated hands back the new activity instance, which is the one that must be inspected.
        val again = start.recreated(home)
        // none{} is true only once the sheet is gone; takeIf turns false into null so polling
        // continues.
        start.waitFor { again.supportFragmentManager.fragments.none { it is GiftCardBottomSheet }.takeIf { it } }
    }

    @Test
    fun paidCreditsAreTransferredOnTheTransferPage() {
        val home = home("luca@guests.test", "luca-pass")
        home.navController.navigate(HomeNavGraphDirections.globalCreditsFragment())
        val credits = home.at(R.id.creditsFragment)
        // The transfer button becomes visible only after the credits load, so the test waits
        // before clicking.
        start.waitFor { credits.view<View>(R.id.transfer).takeIf { it.visibility == View.VISIBLE } }.performClick()
        // An amount of 10.00 equals the whole paid balance of 1000 hundredths.
        submitWebForm(home.at(R.id.creditsTransferFragment).view(R.id.webview), "amount" to "10.00", "iban" to "IT60X0542811101000000123456")

        // Luca's 10.00 of paid credits leave; the bonus stays, and the page closes.
        val luca = start.server.store.users.getValue("luca00000000000000000000")
        // The paid balance drops to zero while the bonus of 500 is left untouched.
        assertEquals(0.0, luca.paid, 0.001)
        assertEquals(500.0, luca.bonus, 0.001)
        // After the transfer, the app returns to the credits screen.
        start.waitFor { home.navController.currentDestination?.id?.takeIf { it == R.id.creditsFragment } }
    }

    @Test
    fun aSavedCardIsListedAndCanBeDeleted() {
        val luca = start.server.store.users.getValue("luca00000000000000000000")
        // The card is added to the store before sign-in, so the first load of the list already
        // includes it.
        luca.cards += mutableMapOf("id" to "card-1", "alias" to "497010XXXXXX4455", "expiration_date" to "1230",
            "validity" to "VALID", "paymentMethodType" to "card", "last4" to "4455")
        val home = home("luca@guests.test", "luca-pass")
        home.navController.navigate(R.id.mangopayManageCardsFragment)
        val list = home.at(R.id.mangopayManageCardsFragment).view<RecyclerView>(R.id.cards)
        // A child count of 1 means the row is laid out and can be clicked.
        start.waitFor { list.takeIf { it.childCount == 1 } }.getChildAt(0).performClick()  // the whole row is the delete target
        // The card must be removed on the server, and then from the list too.
        start.waitFor { luca.cards.takeIf { it.isEmpty() } }
        start.waitFor { list.takeIf { it.adapter?.itemCount == 0 } }
    }

    @Test
    fun hostSavesAnIbanPayoutMethod() {
        val home = home("giulia@hosts.test", "giulia-pass")
        // The host menu that leads here has loaded the profile, whose (still empty) payout data fills the form.
        runBlocking { start.get<UserRepository>().refreshProfile() }
        // The server checks the IBAN as well: one whose check digits don't match is refused, and nothing is saved.
        val refused = runBlocking { start.get<UserRepository>().postPayoutData(IbanPayout(account_type = PayoutAccountType.iban, name = "Giulia",
            surname = "Rossi", country = "IT", address = "Via Tortona 5", postalCode = "20144", city = "Milano",
            iban = "IT61X0542811101000000123456", bic = "BPMOIT22XXX")) }
        // A refusal comes back as a CallFailure value rather than an exception. The cast fails the
        // test if the call succeeded.
        assertEquals("invalid_iban", (refused as CallFailure).error.code)
        // The refused IBAN left no payout data on the server.
        assertNull(start.server.store.users.getValue("giulia000000000000000000").payout)
        home.navController.navigate(R.id.payoutMethodFragment, PayoutMethodFragmentArgs(payoutOptions[0], false).toBundle())
        val payout = home.at(R.id.payoutMethodFragment)
        // The form fields are filled in directly through setText.
        listOf(R.id.name to "Giulia", R.id.surname to "Rossi", R.id.address to "Via Tortona 5", R.id.postCode to "20144", R.id.city to "Milano").forEach { (id, text) -> payout.view<EditText>(id).setText(text) }

        // iban4j checks the IBAN as it is typed.
        val iban = payout.view<EditText>(R.id.eur_iban)
        // Only the last digit differs from the valid IBAN, and the error appears as soon as the
        // text is set.
        iban.setText("IT60X0542811101000000123457")
        assertNotNull(iban.error)
        iban.setText("IT60X0542811101000000123456")
        // The error clears once the IBAN is valid.
        assertNull(iban.error)
        payout.view<EditText>(R.id.eur_bic).setText("BPMOIT22XXX")
        payout.view<View>(R.id.save).performClick()

        // The save ends by leaving the payout screen.
        start.waitFor { home.navController.currentDestination?.id?.takeIf { it != R.id.payoutMethodFragment } }
        // The stored payout is a map keyed by field name.
        val saved = start.server.store.users.getValue("giulia000000000000000000").payout!!
        assertEquals("IT60X0542811101000000123456", saved["iban"])
        assertEquals("Via Tortona 5", saved["address"])
    }

    /** Back on the payout screen from another one, a newly picked method shows its own details alone. */
    @Test
    fun aMethodPickedAfterComingBackShowsOnlyItsDetails() {
        val home = home("giulia@hosts.test", "giulia-pass")
        runBlocking { start.get<UserRepository>().refreshProfile() }
        home.navController.navigate(R.id.payoutMethodFragment, PayoutMethodFragmentArgs(payoutOptions[0], false).toBundle())
        // The first option shows the EUR details block.
        start.waitFor { home.at(R.id.payoutMethodFragment).view<View>(R.id.details_eur).takeIf { it.visibility == View.VISIBLE } }
        home.navController.navigate(R.id.billingFragment)
        // at waits until the billing screen is shown, so the back press below leaves it rather
        // than a screen still opening.
        home.at(R.id.billingFragment)
        home.onBackPressedDispatcher.onBackPressed()
        // The payout screen is looked up again, because returning from billing gives it a new
        // view.
        val payout = home.at(R.id.payoutMethodFragment)
        payout.view<View>(R.id.change_method).performClick()
        // The method picker is a child fragment of the payout screen.
        val sheet = start.waitFor { payout.childFragmentManager.fragments.firstOrNull { it is SelectPayoutMethodMethodBottomsheet && it.view != null } }
        start.waitFor { sheet.requireView().row(R.id.rvOptions, 1) }.performClick()  // pounds sterling
        // Picking the second method shows the GBP block, and the EUR block must be hidden at the
        // same time.
        start.waitFor { payout.view<View>(R.id.details_gbp).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, payout.view<View>(R.id.details_eur).visibility)
    }

    @Test
    fun hostSendsIdentityDocumentsFromThePayoutScreen() {
        val home = home("giulia@hosts.test", "giulia-pass")
        runBlocking { start.get<UserRepository>().refreshProfile() }
        // The host menu opens the payout method with its KYC card.
        home.navController.navigate(R.id.payoutMethodFragment, PayoutMethodFragmentArgs(payoutOptions[0], true).toBundle())
        // The card is looked up again on each call, so it always comes from the current payout
        // view; it is the first child of kycContainer.
        fun kycCard() = (home.at(R.id.payoutMethodFragment).view<ViewGroup>(R.id.kycContainer)).getChildAt(0)
        // Waits until the KYC card is visible, then clicks its button.
        start.waitFor { kycCard().takeIf { it.visibility == View.VISIBLE } }.findViewById<View>(R.id.kycButton).performClick()
        val payout = home.screen()!!
        // The picture-source sheet is a child of the payout screen, found by its tag.
        start.waitFor { payout.childFragmentManager.findFragmentByTag("PicSourceBottomSheet")?.takeIf { it.view != null } }
            .view<View>(R.id.choice2).performClick()  // from the files

        // The KYC screen opens the document picker; it hands back a 48 KB picture (the screen refuses files under 32 KB) that the test wrote.
        val kyc = home.at(R.id.mangopayKycFragment)
        // Random RGB noise compresses poorly, so the PNG stays large. The fixed seed 7 gives the
        // same file on every run.
        val picture = BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB).apply {
            val noise = Random(7)
            for (x in 0 until 128) for (y in 0 until 128) setRGB(x, y, noise.nextInt())
        }
        // The picture is written to the cache directory, and its URI is then built with the app's
        // provider authority.
        val file = File(home.cacheDir, "id-front.png").also { ImageIO.write(picture, "png", it) }
        // The KYC screen launched the picker for a result.
        val picker = start.waitFor { shadowOf(home).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker's result is delivered back to the activity as RESULT_OK, with the file's
        // content URI as its data.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(home, home.packageName + ".provider", file)))
        // The file name shows once the screen has read the returned URI.
        start.waitFor { kyc.view<TextView>(R.id.fileName).text.toString().takeIf { it == "id-front.png" } }

        val send = kyc.view<View>(R.id.saveButton)
        // The send button is enabled once a file has been picked.
        assertTrue(send.isEnabled)
        send.performClick()
        // The stand-in accepts readable pages; back on the payout screen the refreshed host needs no KYC card.
        start.waitFor { start.server.store.users.getValue("giulia000000000000000000").kyc.takeIf { it == "accepted" } }
        // With KYC accepted, the refreshed payout screen hides the card.
        start.waitFor { kycCard().takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun invoiceDataIsSavedToTheProfile() {
        val home = home("giulia@hosts.test", "giulia-pass")
        home.navController.navigate(R.id.billingFragment)
        val invoice = home.at(R.id.billingFragment)
        // The postal code and province are entered in the fields with ids cap and provincia.
        mapOf(R.id.name to "Giulia", R.id.surname to "Bianchi", R.id.address to "Via Tortona 5", R.id.cap to "20144",
            R.id.city to "Milano", R.id.provincia to "MI", R.id.country to "IT", R.id.code to "BNCGLI88D52F205X")
            .forEach { (id, text) -> invoice.view<EditText>(id).setText(text) }
        invoice.view<View>(R.id.save).performClick()

        // The save ends by leaving the billing screen.
        start.waitFor { home.navController.currentDestination?.id?.takeIf { it != R.id.billingFragment } }
        val billing = start.server.store.users.getValue("giulia000000000000000000").billing!!
        assertEquals("Via Tortona 5", billing["address"])
        // The value typed in the code field is stored under "fiscal_code".
        assertEquals("BNCGLI88D52F205X", billing["fiscal_code"])
    }
}
