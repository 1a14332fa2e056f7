/*
 * Walks the profile verification flow. verifyAndEnterCode opens the verify screen, fills in name,
 * surname and phone, and moves on to the code screen. It then reads the pending phone and its code
 * from the test server's store, types the code into the SMS view and taps next. The first test
 * expects the number to end up on Luca's record. The second gives the same number to Anna before
 * the code is entered; it expects the switch-account sheet to show her, and after confirming it
 * expects Anna to be signed in and Luca's record to have no phone.
 */
package com.obvonor.ui.home.profile.verify

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.bellato.smsconfirmationview.SmsConfirmationView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.verify.switch_account.SwitchAccountBottomSheet
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Verifying my profile with my name and a code sent to my phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyProfileJobTest {
    @get:Rule val start = AppStart()

    /** Verifies Luca's name and number, then types the code sent to it; [beforeCode] runs once it is sent. */
    private fun verifyAndEnterCode(home: HomeActivity, beforeCode: (String) -> Unit = {}): String {
        home.navController.navigate(R.id.verifyProfileFragment)
        val verify = start.waitFor { start.shown(home) as? VerifyProfileFragment }.requireView()
        verify.findViewById<EditText>(R.id.nameInput).setText("Luca")
        verify.findViewById<EditText>(R.id.surnameInput).setText("Verdi")
        verify.findViewById<EditText>(R.id.phone2).setText("3331234567")
        verify.findViewById<android.view.View>(R.id.btnNext2).tap()
        val codeScreen = start.waitFor { start.shown(home) as? PhoneCodeFragment }.requireView()
        // The number is read back from the store instead of reusing the typed digits, since it is
        // the key under which the store keeps the code.
        val phone = start.waitFor { start.server.store.pendingPhones["luca00000000000000000000"] }
        beforeCode(phone)
        // The first element of the stored pair is the code, which the test reads directly instead
        // of receiving a message.
        val code = start.server.store.codes[phone]!!.first
        // The text is committed through the view's input connection, the same path a keyboard
        // uses, so the view's own input handling fills its digit cells.
        codeScreen.findViewById<SmsConfirmationView>(R.id.sms_code_view).onCreateInputConnection(EditorInfo()).commitText(code, 1)
        // The button enables once the screen's validator holds the five digits.
        start.waitFor { codeScreen.findViewById<android.view.View>(R.id.btnNext).takeIf { it.isEnabled } }.tap()
        return phone
    }

    @Test
    fun verifyByPhoneCode() {
        val phone = verifyAndEnterCode(start.homeAsLuca())
        val luca = start.server.store.users["luca00000000000000000000"]!!
        assertEquals(phone, start.waitFor { luca.phone })
    }

    @Test
    fun aNumberHeldByAnotherAccountSwitchesToIt() {
        val home = start.homeAsLuca()
        // Anna takes the number between the code being sent and being entered, so by the time the
        // code is checked the number already belongs to another account.
        verifyAndEnterCode(home) { phone -> start.server.store.users["anna00000000000000000000"]!!.phone = phone }
        val sheet = start.waitFor { start.shown(home) as? SwitchAccountBottomSheet }.requireView()
        assertEquals("Anna N.", sheet.findViewById<TextView>(R.id.change_user_display_name).text.toString())
        sheet.findViewById<android.view.View>(R.id.change_positive_button).tap()
        // The switch is complete only when the user repository holds Anna as the current user.
        start.waitFor { start.get<UserRepository>().user_?.id?.takeIf { it == "anna00000000000000000000" } }
        assertNull(start.server.store.users["luca00000000000000000000"]!!.phone)
    }
}
