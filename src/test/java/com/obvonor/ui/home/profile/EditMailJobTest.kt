/*
 * Drives an e-mail change through the profile editor. Tapping the e-mail field opens a bottom
 * sheet. A malformed address must be refused with a field error. A valid one must lead to the code
 * page, where the code that the server stored for that address is typed. The test then checks that
 * the server user and the editor field both hold the new address. Each waitFor polls until its
 * block returns non-null, and the value it returns feeds the next step.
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

/** Changing my e-mail from the profile editor, with the code mailed to the new address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMailJobTest {
    /**
     * The rule supplies the server, waitFor and the profile helpers used below.
     */
    @get:Rule val start = AppStart()

    @Test
    fun changeMyEmailWithTheCodeMailedToIt() {
        val (home, edit) = start.lucasProfileEditor()
        edit.requireView().findViewById<android.view.View>(R.id.email).tap()
        val sheet = start.waitFor { home.supportFragmentManager.findFragmentByTag("editMailBottomSheet") as? EditMailBottomSheet }
        // The first page is EditMailStep2Fragment. Filtering on isResumed picks the page currently
        // on screen rather than one the pager keeps around.
        val step1 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditMailStep2Fragment>().firstOrNull { it.isResumed } }.requireView()
        // A malformed address is refused, and the field tells why.
        step1.findViewById<EditText>(R.id.textfield).setText("luca.new@")
        step1.findViewById<android.view.View>(R.id.confirm_button).tap()
        // takeIf turns any other text, or no error at all, into null, so the wait ends only on
        // this exact message.
        start.waitFor { step1.findViewById<EditText>(R.id.textfield).error?.toString()?.takeIf { it == "The e-mail address is not valid" } }
        // No code was stored under the malformed address.
        assertEquals(null, start.server.store.codes["luca.new@"])
        step1.findViewById<EditText>(R.id.textfield).setText("luca.new@guests.test")
        step1.findViewById<android.view.View>(R.id.confirm_button).tap()
        val step2 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditMailStep3Fragment>().firstOrNull { it.isResumed } }.requireView()
        // The code is the first component of the entry the server stored for the new address.
        // Waiting covers the time until the request arrives.
        val code = start.waitFor { start.server.store.codes["luca.new@guests.test"]?.first }
        // typeCode fills five boxes, one character each, so the code must have at least five
        // characters.
        step2.typeCode(code)
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // takeIf keeps polling while the server still has the old address.
        assertEquals("luca.new@guests.test", start.waitFor { luca.email?.takeIf { it != "luca@guests.test" } })
        // The sheet closes and the editor shows the new address.
        start.waitFor { true.takeIf { home.supportFragmentManager.findFragmentByTag("editMailBottomSheet") == null } }
        // The editor's field must show the new address as well, not only the server.
        start.waitFor { true.takeIf { edit.requireView().findViewById<EditText>(R.id.email).text.toString() == "luca.new@guests.test" } }
    }
}
