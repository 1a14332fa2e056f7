/*
 * Exercises the post-event review flow, starting from the proposal sheet that Luca's home shows
 * when he has a pending review. proposal checks the sheet's card and texts and then returns it.
 * The first test confirms the proposal, rates on the first question page, answers the yes/no page,
 * writes feedback and submits. It then checks the review stored on the server and opens the guest
 * list from the completion screen. The second test declines and asks to be reminded, checks that
 * the skip is stored, and relaunches home to confirm the sheet is not shown again.
 */
package com.obvonor.ui.home.reviews

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.reviews.PeopleMetPostReviewFragment
import com.obvonor.ui.home.profile.shown
import com.obvonor.ui.home.profile.tap
import com.obvonor.ui.home.reviews.completed.ReviewCompletedFragment
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewFragment
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepFragment
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingStepFragment
import com.obvonor.ui.home.reviews.propose.ProposeReviewBottomSheet
import com.obvonor.ui.home.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Home proposes the review of Luca's past brunch; he answers each question page (a rating, a
 * yes/no), posts, and meets the other guests. Skipping the review instead keeps it skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaveReviewJobTest {
    @get:Rule val start = AppStart()

    private fun proposal(home: HomeActivity): ProposeReviewBottomSheet {
        val sheet = start.waitFor { start.shown(home) as? ProposeReviewBottomSheet }
        val card = sheet.requireView().findViewById<View>(R.id.experienceCard)
        assertEquals("Brunch in Brera", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("How was it?", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        // The button text is compared with the app's own string resource, so rewording that string
        // does not break the test.
        assertEquals(home.getString(R.string.bottomsheet_propose_review_confirm_button), sheet.requireView().findViewById<TextView>(R.id.confirm_button).text.toString())
        return sheet
    }

    /** The resumed page of a pager that [this] hosts. */
    private inline fun <reified F : Fragment> Fragment.page(): F? =
        childFragmentManager.fragments.lastOrNull { it.isResumed } as? F

    @Test
    fun reviewAPastEventAndMeetItsGuests() {
        val home = start.homeAsLuca(pendingReview = true)
        proposal(home).requireView().findViewById<View>(R.id.confirm_button).tap()
        val review = start.waitFor { start.shown(home) as? LeaveReviewFragment }

        // The rating step hosts a pager of its own, so the page lookup is applied twice to reach
        // the question's view.
        val rating = start.waitFor { review.page<LeaveReviewRatingStepFragment>()?.page<Fragment>()?.view }
        assertEquals("How was the event?", rating.findViewById<TextView>(R.id.questionText).text.toString())
        // Child index 3 is the fourth rating element, and the stored answer records it as 4.0.
        rating.findViewById<ViewGroup>(R.id.ratingBar).getChildAt(3).performClick()
        rating.findViewById<View>(R.id.nextButton).tap()

        val yesNo = start.waitFor { review.page<LeaveReviewQuestionsStepFragment>()?.view }
        val question = start.waitFor { yesNo.findViewById<RecyclerView>(R.id.questionsList).findViewHolderForAdapterPosition(0)?.itemView }
        // Both answer cards have room to be seen and tapped.
        assertTrue(listOf(R.id.like, R.id.dislike).all { question.findViewById<View>(it).height > 0 })
        question.findViewById<View>(R.id.dislike).tap()
        start.waitFor { yesNo.findViewById<View>(R.id.continueButton).takeIf { it.isShown } }.tap()

        // This page's type is not named; it is recognized by containing a feedbackEditText.
        val feedback = start.waitFor { review.page<Fragment>()?.view?.takeIf { it.findViewById<View>(R.id.feedbackEditText) != null } }
        feedback.findViewById<EditText>(R.id.feedbackEditText).setText("Good food, too crowded")
        feedback.findViewById<View>(R.id.submitButton).tap()

        val saved = start.waitFor { start.server.store.reviews.firstOrNull { it.userId == "luca00000000000000000000" } }
        assertEquals("brunch000000000000000000", saved.eventId)
        // Answers keep question order with the rating first, and the dislike card is stored as
        // false for "again".
        assertEquals(listOf("overall" to 4.0, "again" to false), saved.answers.map { it["id"] to it["value"] })
        assertEquals("Good food, too crowded", saved.text)

        val done = start.waitFor { start.shown(home) as? ReviewCompletedFragment }
        done.requireView().findViewById<View>(R.id.participantsButton).tap()
        val met = start.waitFor { start.shown(home) as? PeopleMetPostReviewFragment }
        start.waitFor { met.requireView().withText("Anna N.") }
    }

    @Test
    fun aSkippedReviewStaysSkipped() {
        val home = start.homeAsLuca(pendingReview = true)
        val sheet = proposal(home)
        // Tapping not_attend and then remind is expected to close the sheet, and the wait on
        // isAdded below detects that.
        sheet.requireView().findViewById<View>(R.id.not_attend).tap()
        sheet.requireView().findViewById<View>(R.id.remind).tap()
        start.waitFor { sheet.takeIf { !it.isAdded } }
        // Comparing the whole set shows that exactly one event-and-user pair was recorded as
        // skipped.
        assertEquals(setOf("brunch000000000000000000" to "luca00000000000000000000"), start.server.store.skippedReviews)

        val again = start.launch(HomeActivity::class.java).get()
        // Waiting for an empty pending list makes sure the check below runs only after the
        // relaunched home has its data.
        start.waitFor { start.get<UserRepository>().pendingReviews.value?.events?.takeIf { it.isEmpty() } }
        assertFalse(start.shown(again) is ProposeReviewBottomSheet)
    }
}
