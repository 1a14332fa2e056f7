package com.obvonor

import com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds LeaveReviewViewModel with two repositories from the scope and one caller-supplied
 * parameter.
 */
internal object KoinLeaveReviewViewModel : Function2<Scope, DefinitionParameters, LeaveReviewViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): LeaveReviewViewModel {
        // experience comes from injection parameter index 0; omitting it makes get fail at
        // creation.
        return LeaveReviewViewModel(
            reviewsRepository = p1.get(),
            userRepository = p1.get(),
            event = p2.get(0)
        )
    }
}
