package com.obvonor.ui.profile.gallery

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.profile.ProfileFragment
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** My photo gallery, adding and deleting a photo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryJobTest {
    /**
     * Gives each test the backend store and the launch and wait helpers; waitFor is always given a
     * block that yields null until its condition holds, and its non-null result is then used.
     */
    @get:Rule val start = AppStart()

    /** Luca opens My profile and its gallery editor, as the edit button does. */
    private fun openMyGallery(): Pair<HomeActivity, ProfileEditGalleryFragment> {
        val home = start.homeAsLuca()
        val profile = start.open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
        // The bound user's name shows that the profile data has arrived, so the edit button is
        // tapped on a loaded screen.
        start.waitFor { profile.dataBinding.user?.name }
        profile.requireView().findViewById<android.view.View>(R.id.galleryEditButton).tap()
        // The safe cast yields null while another fragment is shown, which keeps waitFor polling
        // until the editor is on top.
        return home to start.waitFor { start.shown(home) as? ProfileEditGalleryFragment }
    }

    @Test
    fun deleteAPhotoFromMyGallery() {
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // Both photos are added before the screen opens, so the editor loads them in this order,
        // with ph-a at position 0.
        luca.gallery += mapOf("id" to "ph-a", "url" to "/static/avatar-luca.png")
        luca.gallery += mapOf("id" to "ph-b", "url" to "/static/avatar-anna.png")
        val (home, gallery) = openMyGallery()
        val photos = gallery.requireView().findViewById<RecyclerView>(R.id.photos)
        // Deleting the row at position 0 removes ph-a, which leaves only ph-b for the assertion
        // below.
        start.waitFor { photos.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<android.view.View>(R.id.delete).tap()
        // The wait is on the store, not the list, because the deletion counts only once it reaches
        // the server.
        start.waitFor { luca.gallery.takeIf { it.size == 1 } }
        assertEquals("ph-b", luca.gallery.single()["id"])
    }

    @Test
    fun addAPhotoToMyGallery() {
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // The add tile sits right after the photos, so its adapter position equals this count:
        // with 2 photos, it is at position 2.
        val before = luca.gallery.size
        val (home, gallery) = openMyGallery()
        val photos = gallery.requireView().findViewById<RecyclerView>(R.id.photos)
        start.waitFor { photos.findViewHolderForAdapterPosition(before)?.itemView }.findViewById<android.view.View>(R.id.add).tap()
        // The source sheet is a dialog in the gallery's child fragment manager, found by its tag.
        val sheet = start.waitFor { gallery.childFragmentManager.findFragmentByTag("PicSourceBottomSheet") as? DialogFragment }
        start.waitFor { sheet.view }.findViewById<android.view.View>(R.id.choice2).tap()
        // The picker answers with a small PNG the user chose.
        val png = File(home.cacheDir, "pick.png")
        // The PNG is a 40×30 bitmap; PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric records the activity the screen started for a result; its intent is used to
        // answer that same request with RESULT_OK and the file's Uri.
        val request = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        start.waitFor { luca.gallery.takeIf { it.size == before + 1 } }
        // The stored url ends in /media/<id>, and the part after the last "/media/" is the key
        // into the store's media map.
        val id = (luca.gallery.last()["url"] as String).substringAfterLast("/media/")
        // ImageIO.read gives null for bytes it cannot decode, so this asserts that the upload was
        // stored as a readable image.
        assertNotNull(javax.imageio.ImageIO.read(start.server.store.media.getValue(id).inputStream()))
    }

    @Test
    fun aPhotoTakenWhileHomeWasRecreatedIsStillAdded() {
        val luca = start.server.store.users["luca00000000000000000000"]!!
        val before = luca.gallery.size
        start.server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
        start.signIn("luca@guests.test", "luca-pass")
        runBlocking { start.get<UserRepository>().refreshMe() }
        // Home is launched here instead of through homeAsLuca so the test keeps the controller,
        // which it needs for the recreate call below.
        val controller = start.launch(HomeActivity::class.java)
        val home = controller.get()
        val profile = start.open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
        start.waitFor { profile.dataBinding.user?.name }
        profile.requireView().findViewById<android.view.View>(R.id.galleryEditButton).tap()
        val gallery = start.waitFor { start.shown(home) as? ProfileEditGalleryFragment }
        // Camera permission is granted before choice1 is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val photos = gallery.requireView().findViewById<RecyclerView>(R.id.photos)
        start.waitFor { photos.findViewHolderForAdapterPosition(before)?.itemView }.findViewById<android.view.View>(R.id.add).tap()
        val sheet = start.waitFor { gallery.childFragmentManager.findFragmentByTag("PicSourceBottomSheet") as? DialogFragment }
        start.waitFor { sheet.view }.findViewById<android.view.View>(R.id.choice1).tap()
        // The camera writes its picture into the file the screen named, while the system recreates home.
        val request = start.waitFor { shadowOf(home).nextStartedActivityForResult }
        // The screen names a file starting with IMG_ in the cache directory; single fails if there
        // are none or several.
        val photo = home.cacheDir.listFiles()!!.single { it.name.startsWith("IMG_") }
        // Writes the picture into that file, as the camera app would.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.recreate()
        // The result goes to the new activity's registry under the old request code with an empty
        // Intent, so the photo can only come from the file named before recreation.
        controller.get().activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent())
        // The test passes only if the photo still reaches the store after recreation.
        start.waitFor { luca.gallery.takeIf { it.size == before + 1 } }
    }
}
