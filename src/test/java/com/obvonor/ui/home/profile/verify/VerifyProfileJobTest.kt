package com.obvonor.ui.home.profile.verify

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.bellato.smsconfirmationview.SmsConfirmationView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E9: verifying my profile with my name and a code sent to my phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyProfileJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun verifyByPhoneCode() {
        val home = start.homeAsLuca()
        home.navController.navigate(R.id.verifyProfileFragment)
        val verify = start.waitFor { start.shown(home) as? VerifyProfileFragment }.requireView()
        verify.findViewById<EditText>(R.id.nameInput).setText("Luca")
        verify.findViewById<EditText>(R.id.surnameInput).setText("Verdi")
        verify.findViewById<EditText>(R.id.phone2).setText("3331234567")
        verify.findViewById<android.view.View>(R.id.btnNext2).tap()
        val codeScreen = start.waitFor { start.shown(home) as? PhoneCodeFragment }.requireView()
        val phone = start.waitFor { start.server.store.pendingPhones["u-luca"] }
        val code = start.server.store.codes[phone]!!.first
        codeScreen.findViewById<SmsConfirmationView>(R.id.sms_code_view).onCreateInputConnection(EditorInfo()).commitText(code, 1)
        // The button enables once the screen's validator holds the five digits.
        start.waitFor { codeScreen.findViewById<android.view.View>(R.id.btnNext).takeIf { it.isEnabled } }.tap()
        val luca = start.server.store.users["u-luca"]!!
        assertEquals(phone, start.waitFor { luca.phone })
    }
}
