/*
 * Creates the review questions step view model for Koin from the caller's first parameter alone.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LeaveReviewQuestionsStepViewModelFactory : Function2<Scope, DefinitionParameters, LeaveReviewQuestionsStepViewModel> {
    /**
     * The scope is unused, and the call fails if the caller passes no parameter.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LeaveReviewQuestionsStepViewModel =
        LeaveReviewQuestionsStepViewModel(params.get(0))
}
