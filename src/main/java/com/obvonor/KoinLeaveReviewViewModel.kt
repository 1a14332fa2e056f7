/*
 * Koin definition that builds a LeaveReviewViewModel: both repositories are resolved from the
 * scope by their constructor types, and the event must be passed as the first definition
 * parameter.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoinLeaveReviewViewModel : Function2<Scope, DefinitionParameters, LeaveReviewViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LeaveReviewViewModel {
        return LeaveReviewViewModel(
            reviewsRepository = scope.get(),
            userRepository = scope.get(),
            event = params.get(0)
        )
    }
}
