/*
 * Creates the review completed view model for Koin with a single dependency resolved from the
 * scope.
 */
package com.obvonor

import com.obvonor.ui.home.reviews.completed.ReviewCompletedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewCompletedViewModelFactory : Function2<Scope, DefinitionParameters, ReviewCompletedViewModel> {
    /**
     * The parameters argument is never read, so callers need not pass any.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ReviewCompletedViewModel {
        return ReviewCompletedViewModel(
            scope.get()
        )
    }
}
