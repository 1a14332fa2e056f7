package com.obvonor

import com.obvonor.ui.home.reviews.propose.ProposeReviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds ProposeReviewViewModel from a scoped repository and one caller-supplied parameter.
 */
internal object KoinProposeReviewViewModel : Function2<Scope, DefinitionParameters, ProposeReviewViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ProposeReviewViewModel {
        // experience is the first injection parameter, so callers must pass it at index 0.
        return ProposeReviewViewModel(
            userRepository = p1.get(),
            experience = p2.get(0)
        )
    }
}
