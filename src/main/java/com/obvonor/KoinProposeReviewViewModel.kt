/*
 * Koin definition that builds a ProposeReviewViewModel with the user repository resolved from the
 * scope and the experience taken from the first definition parameter, which callers must supply.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.propose.ProposeReviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoinProposeReviewViewModel : Function2<Scope, DefinitionParameters, ProposeReviewViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): ProposeReviewViewModel {
        return ProposeReviewViewModel(
            userRepository = scope.get(),
            experience = params.get(0)
        )
    }
}
