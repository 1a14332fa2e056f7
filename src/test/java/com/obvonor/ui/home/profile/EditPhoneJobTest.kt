/*
 * Drives a phone change the same way as the e-mail one. Tapping the phone field opens a sheet,
 * where a number is entered on the first page. The code the server stored for that number is typed
 * on the second page. The test then waits for the server user's phone to be set.
 */
package com.obvonor.ui.home.profile

import android.app.Application
import android.widget.EditText
import com.obvonor.AppStart
import com.obvonor.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Changing my phone from the profile editor, with the code sent to the new number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun changeMyPhoneWithTheCodeSentToIt() {
        val (home, edit) = start.lucasProfileEditor()
        edit.requireView().findViewById<android.view.View>(R.id.phone).tap()
        val sheet = start.waitFor { home.supportFragmentManager.findFragmentByTag("editPhoneBottomSheet") as? EditPhoneBottomSheet }
        // isResumed picks the page actually on screen.
        val step1 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditPhoneStep1Fragment>().firstOrNull { it.isResumed } }.requireView()
        step1.findViewById<EditText>(R.id.textfield).setText("+393339876543")
        step1.findViewById<android.view.View>(R.id.confirm_button).tap()
        val step2 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditPhoneStep2Fragment>().firstOrNull { it.isResumed } }.requireView()
        // The lookup key is the typed string itself, so the wait ends only if the code is stored
        // under exactly that form of the number.
        val code = start.waitFor { start.server.store.codes["+393339876543"]?.first }
        step2.typeCode(code)
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // waitFor polls until phone is non-null, then the stored value must equal the typed
        // number.
        assertEquals("+393339876543", start.waitFor { luca.phone })
    }
}
