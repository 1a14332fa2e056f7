/*
 * Koin definition that builds a LeaveReviewRatingStepViewModel; the step must be passed as the
 * first definition parameter, read by position and cast to the constructor's type.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingStepViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoinLeaveReviewRatingStepViewModel : Function2<Scope, DefinitionParameters, LeaveReviewRatingStepViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LeaveReviewRatingStepViewModel {
        return LeaveReviewRatingStepViewModel(
            step = params.get(0)
        )
    }
}
