/*
 * Launches the video player screen under Robolectric with or without a video address and checks
 * what it does in each case. launch builds the intent and drives the activity through setup(), so
 * create, start and resume have all run before the tests read the player, the finishing flag or
 * the latest toast.
 */
package com.obvonor.ui.home.home.notifications

import android.app.Application
import android.content.Intent
import com.google.android.exoplayer2.ui.PlayerView
import com.obvonor.R
import com.obvonor.ui.home.home.notifications.details.attachments.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// MyApplication is not in the build yet; the player screen needs no application of its own.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoActivityTest {

    private fun launch(url: String?): VideoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
        // A null url leaves the extra out entirely rather than storing a null value, which is the
        // case the second test checks.
        url?.let { intent.putExtra("notification_details_video_url", it) }
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsTheAttachmentItIsGiven() {
        val url = "http://localhost:18765/media/welcome.mp4"
        val activity = launch(url)
        val player = activity.findViewById<PlayerView>(R.id.player).player!!
        assertFalse(activity.isFinishing)
        // The media item's local configuration holds the uri the player was prepared with, so this
        // compares the extra with what was actually loaded.
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun withoutAnAddressItSaysSoAndCloses() {
        val activity = launch(null)
        assertTrue(activity.isFinishing)
        // ShadowToast reports only the most recent toast, which here is the one shown while the
        // activity closed itself.
        assertEquals("could not load video", ShadowToast.getTextOfLatestToast())
    }
}
