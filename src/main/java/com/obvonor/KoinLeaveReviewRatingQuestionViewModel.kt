/*
 * Koin definition that builds a LeaveReviewRatingQuestionViewModel from the question the caller
 * supplies as the first definition parameter.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoinLeaveReviewRatingQuestionViewModel : Function2<Scope, DefinitionParameters, LeaveReviewRatingQuestionViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LeaveReviewRatingQuestionViewModel {
        // params.get(0) reads the value by position, with its type inferred from the constructor
        // parameter, so omitting it fails when the view model is created.
        return LeaveReviewRatingQuestionViewModel(
            question = params.get(0)
        )
    }
}
