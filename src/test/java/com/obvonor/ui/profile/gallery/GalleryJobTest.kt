package com.obvonor.ui.profile.gallery

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.profile.ProfileFragment
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E7: my photo gallery, deleting a photo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun deleteAPhotoFromMyGallery() {
        val luca = start.server.store.users["u-luca"]!!
        luca.gallery += mapOf("id" to "ph-a", "url" to "/static/avatar-luca.png")
        luca.gallery += mapOf("id" to "ph-b", "url" to "/static/avatar-anna.png")
        val home = start.homeAsLuca()
        val profile = start.open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
        start.waitFor { profile.dataBinding.user?.name }
        profile.requireView().findViewById<android.view.View>(R.id.galleryEditButton).tap()
        val gallery = start.waitFor { start.shown(home) as? ProfileEditGalleryFragment }
        val photos = gallery.requireView().findViewById<RecyclerView>(R.id.photos)
        start.waitFor { photos.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<android.view.View>(R.id.delete).tap()
        start.waitFor { luca.gallery.takeIf { it.size == 1 } }
        assertEquals("ph-b", luca.gallery.single()["id"])
    }
}
