/*
 * Exercises another user's profile inside HomeActivity, signed in as Luca against the local
 * BackendServer. It uses AppStart and helpers shared with the profile and chat tests. Each test
 * opens ComehomerProfileFragment through a navigation direction and waits for the profile's name
 * to show. It then taps and checks both the screen and the server's store: followed, blocked and
 * reports. The blocks given to waitFor return null until the awaited state holds and yield the
 * non-null value afterwards, which is how every step waits for asynchronous loads.
 */
package com.obvonor.ui.comehomer_profile

import android.app.Application
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.comehomer_profile.block.BlockComehomerBottomSheet
import com.obvonor.ui.comehomer_profile.report.ReportComehomerBottomSheet
import com.obvonor.ui.home.profile.shown
import com.obvonor.utils.OptionPickerBottomSheet
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import com.obvonor.ui.home.chat.row
import com.obvonor.ui.photo.PhotoFragment
import org.junit.Assert.assertTrue
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another person's profile: follow and unfollow, block and unblock, report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComehomerProfileJobTest {
    @get:Rule val start = AppStart()

    private fun tapFollowOn(home: HomeActivity, id: String, name: String) {
        // Opens the profile through the graph's global action, with the user's id as argument.
        val profile = start.open<ComehomerProfileFragment>(home, HomeNavGraphDirections.toComehomerProfile(id))
        val root = profile.requireView()
        // Waiting for the expected name means the follow button reflects this user's loaded state
        // before it is tapped.
        start.waitFor { root.findViewById<TextView>(R.id.name).text.toString().takeIf { it.startsWith(name) } }
        // The button hands its click listener to the view it wraps.
        root.findViewById<ComehomerProfileFollowButton>(R.id.followButton).getChildAt(0).tap()
    }

    @Test
    fun viewFollowAndUnfollowAHost() {
        val home = start.homeAsLuca()
        // The waits below read this stored user's followed and blocked entries, so they see the
        // server's changes as they happen.
        val luca = start.server.store.users["luca00000000000000000000"]!!
        // Luca follows Giulia already: her button unfollows.
        tapFollowOn(home, "giulia000000000000000000", "Giulia")
        // Luca already follows Giulia, so the same tap removes her from followed.
        start.waitFor { "giulia000000000000000000".takeIf { it !in luca.followed } }
        tapFollowOn(home, "marco0000000000000000000", "Marco")
        // followed is keyed by user id; the wait ends once Marco's entry is present.
        start.waitFor { luca.followed["marco0000000000000000000"] }
    }

    /** Opens the profile's menu and picks [label] once the menu offers it first (it follows the profile's state). */
    private fun pick(profile: ComehomerProfileFragment, label: Int) {
        // The whole menu round sits inside the outer wait. If the first row is not yet label, the
        // picker is dismissed and null makes the round run again, menu included.
        val row = start.waitFor {
            profile.requireView().findViewById<android.view.View>(R.id.moreButton).tap()
            // Taking only a resumed picker skips one dismissed in an earlier round that may still
            // be in the fragment manager.
            val picker = start.waitFor { profile.childFragmentManager.fragments.filterIsInstance<OptionPickerBottomSheet>().lastOrNull { it.isResumed } }
            val item = start.waitFor { picker.requireView().findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)?.itemView }
            if (item.findViewById<TextView>(R.id.label).text == profile.getString(label)) item else { picker.dismiss(); null }
        }
        row.tap()
    }

    @Test
    fun blockThenUnblockSomeone() {
        val home = start.homeAsLuca()
        val luca = start.server.store.users["luca00000000000000000000"]!!
        val profile = start.open<ComehomerProfileFragment>(home, HomeNavGraphDirections.toComehomerProfile("anna00000000000000000000"))
        start.waitFor { profile.requireView().findViewById<TextView>(R.id.name).text.toString().takeIf { it.startsWith("Anna") } }
        pick(profile, R.string.block_user_button)
        // The block sheet is shown on home, not inside the profile; its confirm button performs
        // the block.
        start.waitFor { start.shown(home) as? BlockComehomerBottomSheet }.requireView().findViewById<android.view.View>(R.id.confirmButton).tap()
        start.waitFor { "anna00000000000000000000".takeIf { it in luca.blocked } }
        // Once Anna is blocked, the menu's first row becomes the unblock label, and pick waits for
        // it.
        pick(profile, R.string.unblock_user_button)
        start.waitFor { "anna00000000000000000000".takeIf { it !in luca.blocked } }
    }

    @Test
    fun reportSomeoneWithAReason() {
        val home = start.homeAsLuca()
        val profile = start.open<ComehomerProfileFragment>(home, HomeNavGraphDirections.toComehomerProfile("marco0000000000000000000"))
        start.waitFor { profile.requireView().findViewById<TextView>(R.id.name).text.toString().takeIf { it.startsWith("Marco") } }
        // Report is the menu's second row, whatever the first offers.
        profile.requireView().findViewById<android.view.View>(R.id.moreButton).tap()
        val picker = start.waitFor { profile.childFragmentManager.fragments.filterIsInstance<OptionPickerBottomSheet>().lastOrNull { it.isResumed } }
        val row = start.waitFor { picker.requireView().findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(1)?.itemView }
        // check fails at once if the second row is not the report row, so no other action is
        // tapped by mistake.
        check(row.findViewById<TextView>(R.id.label).text == profile.getString(R.string.report_user_button))
        row.tap()
        val sheet = start.waitFor { start.shown(home) as? ReportComehomerBottomSheet }.requireView()
        val reason = "He asked guests for money at the door."
        sheet.findViewById<TextView>(R.id.motivation).text = reason
        // Waits for the confirm button to enable after the reason is typed.
        start.waitFor { sheet.findViewById<android.view.View>(R.id.confirmButton).takeIf { it.isEnabled } }.tap()
        // The report is matched on reported user, reporter and reason together.
        start.waitFor { start.server.store.reports.firstOrNull { it["user"] == "marco0000000000000000000" && it["by"] == "luca00000000000000000000" && it["reason"] == reason } }
        val thanks = home.getString(R.string.user_report_success_label)
        // The snackbar's text view exists only while the snackbar is shown, hence the null-safe
        // lookup.
        start.waitFor { home.findViewById<TextView>(R.id.snackbar_text)?.takeIf { it.text == thanks } }
    }

    @Test
    fun tapAPhotoOfSomeonesGalleryToSeeItLarge() {
        val home = start.homeAsLuca()
        val profile = start.open<ComehomerProfileFragment>(home, HomeNavGraphDirections.toComehomerProfile("marco0000000000000000000"))
        // Marco has no gallery photos: his picture stands in as the gallery's one photo, big enough to tap.
        val photo = start.waitFor { profile.requireView().row(R.id.gallery)?.takeIf { it.width > 0 && it.height > 0 } }
        photo.tap()
        val large = start.waitFor { start.shown(home) as? PhotoFragment }
        // Only the path's end is checked, since the part before it comes from the server's
        // address.
        assertTrue(large.requireArguments().getString("url")!!.endsWith("/static/avatar-marco.png"))
    }
}
