package com.obvonor.ui.home.profile

import android.app.Application
import android.view.View
import android.widget.EditText
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.edit.EditProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E6: changing my phone or e-mail from the profile editor, with the code sent to the new number or address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditContactJobsTest {
    @get:Rule val start = AppStart()

    /** Luca opens the profile editor from My profile and taps the row [rowId]. */
    private fun tapEditorRow(rowId: Int): Pair<HomeActivity, EditProfileFragment> {
        val home = start.homeAsLuca()
        val profile = start.open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
        start.waitFor { profile.dataBinding.user?.name }
        profile.requireView().findViewById<View>(R.id.editButton).tap()
        val edit = start.waitFor { start.shown(home) as? EditProfileFragment }
        edit.requireView().findViewById<View>(rowId).tap()
        return home to edit
    }

    /** Types the code the stand-in sent to [to], one digit a box; the last one sends the code. */
    private fun typeCode(step: View, to: String) {
        val code = start.waitFor { start.server.store.codes[to]?.first }
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5).forEachIndexed { i, id ->
            step.findViewById<EditText>(id).setText(code[i].toString())
        }
    }

    @Test
    fun changeMyPhoneWithTheCodeSentToIt() {
        val (home, _) = tapEditorRow(R.id.phone)
        val sheet = start.waitFor { home.supportFragmentManager.findFragmentByTag("editPhoneBottomSheet") as? EditPhoneBottomSheet }
        val step1 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditPhoneStep1Fragment>().firstOrNull { it.isResumed } }.requireView()
        step1.findViewById<EditText>(R.id.textfield).setText("+393339876543")
        step1.findViewById<View>(R.id.confirm_button).tap()
        val step2 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditPhoneStep2Fragment>().firstOrNull { it.isResumed } }.requireView()
        typeCode(step2, "+393339876543")
        val luca = start.server.store.users["u-luca"]!!
        assertEquals("+393339876543", start.waitFor { luca.phone })
    }

    @Test
    fun changeMyEmailWithTheCodeMailedToIt() {
        val (home, edit) = tapEditorRow(R.id.email)
        val sheet = start.waitFor { home.supportFragmentManager.findFragmentByTag("editMailBottomSheet") as? EditMailBottomSheet }
        val step1 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditMailStep2Fragment>().firstOrNull { it.isResumed } }.requireView()
        step1.findViewById<EditText>(R.id.textfield).setText("luca.new@guests.test")
        step1.findViewById<View>(R.id.confirm_button).tap()
        val step2 = start.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<EditMailStep3Fragment>().firstOrNull { it.isResumed } }.requireView()
        typeCode(step2, "luca.new@guests.test")
        val luca = start.server.store.users["u-luca"]!!
        assertEquals("luca.new@guests.test", start.waitFor { luca.email?.takeIf { it != "luca@guests.test" } })
        // The sheet closes and the editor shows the new address.
        start.waitFor { true.takeIf { home.supportFragmentManager.findFragmentByTag("editMailBottomSheet") == null } }
        start.waitFor { true.takeIf { edit.requireView().findViewById<EditText>(R.id.email).text.toString() == "luca.new@guests.test" } }
    }
}
