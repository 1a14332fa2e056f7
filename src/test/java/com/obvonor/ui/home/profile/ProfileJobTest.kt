package com.obvonor.ui.home.profile

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.profile.edit.EditProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E6: my profile, then editing my name and bio. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun viewMyProfileAndEditNameAndBio() {
        val home = start.homeAsLuca()
        val profile = start.open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
        start.waitFor { profile.dataBinding.user?.name }
        profile.requireView().findViewById<android.view.View>(R.id.editButton).tap()
        val edit = start.waitFor { start.shown(home) as? EditProfileFragment }
        val root = edit.requireView()
        start.waitFor { root.findViewById<EditText>(R.id.name).text.toString().ifEmpty { null } }
        root.findViewById<EditText>(R.id.name).setText("Lucas")
        root.findViewById<EditText>(R.id.bio).setText("Dinners and long walks")
        root.findViewById<android.view.View>(R.id.save).tap()
        val luca = start.server.store.users["u-luca"]!!
        start.waitFor { luca.description }
        assertEquals("Lucas", luca.name)
    }
}
