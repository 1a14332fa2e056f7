/*
 * Koin definition that builds a LeaveReviewFeedbackViewModel with no dependencies, ignoring the
 * scope and parameters, so each call returns a new instance.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoinLeaveReviewFeedbackViewModel : Function2<Scope, DefinitionParameters, LeaveReviewFeedbackViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LeaveReviewFeedbackViewModel {
        return LeaveReviewFeedbackViewModel()
    }
}
