/*
 * Creates the reviews list view model for Koin. It takes the caller's first parameter and one
 * dependency resolved from the scope.
 */
package com.obvonor

import com.obvonor.ui.home.profile.reviews_list.ReviewsListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewsListViewModelFactory : Function2<Scope, DefinitionParameters, ReviewsListViewModel> {
    /**
     * The caller must pass at least one parameter, because index 0 fills the first constructor
     * argument.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ReviewsListViewModel {
        return ReviewsListViewModel(
            params.get(0),
            scope.get()
        )
    }
}
