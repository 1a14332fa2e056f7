/*
 * Koin definition that creates a ReviewsViewModel from the UserRepository and EventRepository in
 * the scope.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.reviews.ReviewsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewsViewModelFactory : Function2<Scope, DefinitionParameters, ReviewsViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ReviewsViewModel {
        // Both repositories are resolved through scope.get in constructor order, user first, then
        // event; params is unused, so no caller values reach this view model.
        return ReviewsViewModel(
            scope.get<UserRepository>(),
            scope.get<EventRepository>()
        )
    }
}
