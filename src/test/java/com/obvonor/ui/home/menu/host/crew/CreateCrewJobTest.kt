/*
 * Tests creating and editing a crew at two levels: directly on the shared form view model from
 * Koin, and through the real screens started from the host crews list. form passes the crew's
 * JSON, or null for a new crew, as the Koin parameter. The second call with JSON yields an
 * EditCrewSharedViewModel. Each test finds the result in the server's store by title and compares
 * its city, category and age range.
 */
package com.obvonor.ui.home.menu.host.crew

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.obvonor.AppStart
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.ui.BitmapRepresentation
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel
import com.obvonor.ui.home.menu.host.crew.creation.EditCrewSharedViewModel
import com.brasavia.moshikotlinextensions.MoshiExtensions
import com.obvonor.model.CrewResponse
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.ui.CHRangeSlider
import com.obvonor.ui.home.chat.homeAs
import com.obvonor.ui.home.chat.row
import com.obvonor.ui.home.chat.shown
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewActivity
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewCategoryDialog
import com.obvonor.ui.home.menu.host.crew.crews_list.HostCrewFragment
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Creating or editing a crew through the form's shared view model, as CreateCrewActivity gets it from Koin
 * (with the crew's JSON when editing). The picture, category and place are handed over as the camera, category
 * dialog and location screen do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateCrewJobTest {
    @get:Rule val start = AppStart()

    /**
     * An always-on empty observer keeps isFormValid active when no screen watches it, so the waits
     * on it below can read its value.
     */
    private fun form(crewJson: String?) =
        KoinJavaComponent.get<CreateCrewSharedViewModel>(CreateCrewSharedViewModel::class.java, null) { parametersOf(crewJson) }
            .also { it.isFormValid.observeForever(Observer { }) }

    @Test
    fun aCrewCreatorCreatesACrewAndCanEditIt() {
        start.signIn("sara@hosts.test", "sara-pass")
        val form = form(null)
        // retrieveData starts loading the categories; the wait below ends only once a non-empty
        // list has arrived.
        form.retrieveData()
        val categories = start.waitFor { form.cachedCategories.value?.takeIf { it.isNotEmpty() } }
        form.nameValidator.validatorValue.value = "Langhe Cyclists"
        form.descriptionValidator.validatorValue.value = "Rides among the vineyards every month."
        // A blank 40 by 40 bitmap is handed over the way a camera shot would be, filling the
        // form's picture.
        form.imageFromCamera(BitmapRepresentation(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        // chooseInterest takes a list; the last category is the one the assertion below expects to
        // be stored as "outdoor".
        form.chooseInterest(listOf(categories.last()))
        form.setPlace(AutocompleteItem("Torino, Italy", "pl-torino"))
        // clickDone is called only after the form reports itself valid.
        start.waitFor { form.isFormValid.value?.takeIf { it } }
        form.clickDone()

        val created = start.waitFor { start.server.store.crews.values.firstOrNull { it.title == "Langhe Cyclists" } }
        // No age was set, so the crew carries the form's default range of 25 to 35, and the place
        // "Torino, Italy" is stored with the city "Torino".
        assertEquals(listOf("Torino", "outdoor", "25-35"), listOf(created.city, created.interests.single(), "${created.ageMin}-${created.ageMax}"))
        assertTrue("sara00000000000000000000" in created.admins)

        // The crew is read back through the repository and turned into JSON with the shared Moshi
        // instance, which gives the form the input it gets when editing.
        val crew = (runBlocking { start.get<UserRepository>().getCrew(created.id) } as DataSuccess).data!!
        val edit = form(MoshiExtensions.moshi.adapter(CrewResponse::class.java).toJson(crew))
        assertTrue(edit is EditCrewSharedViewModel)
        start.waitFor { edit.nameValidator.validatorValue.value?.takeIf { it == "Langhe Cyclists" } }
        // setAge takes the slider's two float values; 30f and 50f are expected back on the stored
        // crew as 30 and 50.
        edit.setAge(listOf(30f, 50f))
        edit.nameValidator.validatorValue.value = "Langhe Riders"
        start.waitFor { edit.isFormValid.value?.takeIf { it } }
        edit.clickDone()
        // created is the object held in the store's map, so waiting on its title sees the edit
        // arrive without a new lookup.
        start.waitFor { created.title.takeIf { it == "Langhe Riders" } }
        assertEquals(30 to 50, created.ageMin to created.ageMax)
    }

    /** A crew stored without a category opens in the edit form with its values and no category picked. */
    @Test
    fun aCrewWithoutACategoryOpensInTheEditForm() {
        start.signIn("sara@hosts.test", "sara-pass")
        // Emptying the stored crew's interests makes the JSON read back below carry no category.
        start.server.store.crews.getValue("5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14").interests = emptyList()
        val crew = (runBlocking { start.get<UserRepository>().getCrew("5b0f7c2e-3d4a-4e8b-9f61-2c7d8a9e0b14") } as DataSuccess).data!!
        val edit = form(MoshiExtensions.moshi.adapter(CrewResponse::class.java).toJson(crew))
        // The categories and the name are waited for first, so a null category below means none
        // was picked, not that loading was still under way.
        start.waitFor { edit.cachedCategories.value?.takeIf { it.isNotEmpty() } }
        start.waitFor { edit.nameValidator.validatorValue.value?.takeIf { it == "Torino Walkers" } }
        assertEquals(null, edit.categoryLivedata.value)
    }

    /**
     * The form as a host fills it from the crews list: Done waits for a valid form, the city step comes back to the
     * form with its age range (the form's default 25-35), and the crew is created with it.
     */
    @Test
    fun aHostFillsTheCrewFormPastTheCityStep() {
        val home = start.homeAs("sara@hosts.test", "sara-pass")
        home.navController.navigate(R.id.crewHostFragment)
        // The new-crew button in the list's toolbar is tapped once it is shown.
        start.waitFor { home.shown<HostCrewFragment>()?.view?.findViewById<View>(R.id.toolbarNewCrew)?.takeIf { it.isShown } }.performClick()
        // Robolectric only records the intent the list started, so the activity is launched here
        // from that intent.
        val activity = start.launch(CreateCrewActivity::class.java, start.waitFor { shadowOf(home).nextStartedActivity }).get()
        val done = activity.findViewById<View>(R.id.toolbarRightText)
        val step = start.waitFor { activity.findViewById<View>(R.id.cityEditText)?.takeIf { it.isShown }?.rootView }
        // Done starts disabled while the form is still empty.
        assertFalse(done.isEnabled)
        step.findViewById<EditText>(R.id.titleEditText).setText("Langhe Cyclists")
        step.findViewById<EditText>(R.id.descriptionEditText).setText("Rides among the vineyards every month.")

        step.findViewById<View>(R.id.cityEditText).performClick()
        start.waitFor { activity.findViewById<EditText>(R.id.city) }.setText("Torino")
        // After the city is typed, the row at adapter position 1 of the places list is tapped; the
        // wait below expects the form back with its range slider.
        start.waitFor { activity.findViewById<RecyclerView>(R.id.positions).findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        val form = start.waitFor { activity.findViewById<View>(R.id.range)?.takeIf { it.isShown }?.rootView }
        // The slider shows the form's default range of 25 to 35 on returning from the city step.
        assertEquals(listOf(25f, 35f), form.findViewById<CHRangeSlider>(R.id.range).values)

        // The row's own layout takes the tap.
        form.findViewById<ViewGroup>(R.id.categories_button).getChildAt(0).performClick()
        // The first row of the category dialog is tapped to pick a category.
        val category = start.waitFor { activity.shown<CreateCrewCategoryDialog>()?.view?.row(R.id.recycler_view) }
        category.performClick()
        // The picture is handed straight to the activity's view model, as the camera would.
        activity.viewModel.imageFromCamera(BitmapRepresentation(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        start.waitFor { done.takeIf { it.isEnabled } }.performClick()
        val created = start.waitFor { start.server.store.crews.values.firstOrNull { it.title == "Langhe Cyclists" } }
        // The age range was never touched, so the stored crew keeps the default 25 to 35.
        assertEquals(listOf("Torino", "25-35"), listOf(created.city, "${created.ageMin}-${created.ageMax}"))
    }
}
