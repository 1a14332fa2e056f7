package com.obvonor.ui.home.reviews

import android.app.Application
import android.widget.Button
import android.widget.TextView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.chat.allFragments
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewFragment
import com.obvonor.ui.home.reviews.propose.ProposeReviewBottomSheet
import com.obvonor.model.ReviewRatingAnswer
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E5 at the view-model layer: a pending review of a past event, answered and sent; the stand-in
 * then holds the review and the event is no longer pending.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaveReviewJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun reviewAPastEvent() {
        start.homeAsLuca(pendingReview = true)
        val users = start.get<UserRepository>()
        runBlocking { users.updatePendingReviews() }
        val event = start.waitFor { users.pendingReviews.value?.events?.firstOrNull() }
        val review = KoinJavaComponent.get<LeaveReviewViewModel>(LeaveReviewViewModel::class.java, null) { parametersOf(event) }
        review.onAnswerUpdated(ReviewRatingAnswer("overall", 4, null))
        review.submit("Nice evening")
        val saved = start.waitFor { start.server.store.reviews.firstOrNull { it.userId == "u-luca" } }
        assertEquals(event.id, saved.eventId)
        assertEquals(4.0, saved.rating, 0.0)
        start.waitFor { users.pendingReviews.value?.events?.takeIf { it.isEmpty() } }
    }

    /** Home proposes the review of Luca's past brunch: the sheet names the event on its card, and leads to the review. */
    @Test
    fun theProposedReviewNamesItsEvent() {
        val home = start.homeAsLuca(pendingReview = true)
        val sheet = start.waitFor {
            home.supportFragmentManager.allFragments().filterIsInstance<ProposeReviewBottomSheet>().firstOrNull { it.view != null }
        }.requireView()
        assertEquals("How was it?", sheet.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Brunch in Brera", sheet.findViewById<android.view.View>(R.id.experienceCard).findViewById<TextView>(R.id.title).text.toString())
        val leave = sheet.findViewById<Button>(R.id.confirm_button)
        assertEquals(home.getString(R.string.bottomsheet_propose_review_confirm_button), leave.text.toString())
        leave.performClick()
        start.waitFor { start.shown(home) as? LeaveReviewFragment }
    }
}
