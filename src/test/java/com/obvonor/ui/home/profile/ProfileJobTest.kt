package com.obvonor.ui.home.profile

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import com.obvonor.AppStart
import com.obvonor.R
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.ui.auth.location.LanguageListAdapter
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
        val (_, edit) = start.lucasProfileEditor()   // the profile shows his name first
        val root = edit.requireView()
        start.waitFor { root.findViewById<EditText>(R.id.name).text.toString().ifEmpty { null } }
        // Luca speaks Italian: the languages list marks it chosen, as his stored code is one of the app's.
        val languages = root.findViewById<RecyclerView>(R.id.languages).adapter as LanguageListAdapter
        assertEquals(listOf("IT"), start.waitFor { languages.items.filter { it.second }.map { it.first.code }.ifEmpty { null } })
        root.findViewById<EditText>(R.id.name).setText("Lucas")
        root.findViewById<EditText>(R.id.bio).setText("Dinners and long walks")
        root.findViewById<android.view.View>(R.id.save).tap()
        val luca = start.server.store.users["luca00000000000000000000"]!!
        start.waitFor { luca.description }
        assertEquals("Lucas", luca.name)
    }
}
