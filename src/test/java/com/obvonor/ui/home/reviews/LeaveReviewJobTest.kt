package com.obvonor.ui.home.reviews

import android.app.Application
import com.obvonor.AppStart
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
        val saved = start.waitFor { start.server.store.reviews.firstOrNull { it.userId == "luca00000000000000000000" } }
        assertEquals(event.id, saved.eventId)
        assertEquals(4.0, saved.rating, 0.0)
        start.waitFor { users.pendingReviews.value?.events?.takeIf { it.isEmpty() } }
    }
}
