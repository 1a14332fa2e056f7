/*
 * Koin definition that creates a PeopleMetViewModel from the UserRepository in the scope.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.peoplemet.PeopleMetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves its one repository per invoke and leaves params unread, so any values passed when
 * requesting the view model are dropped.
 */
internal object PeopleMetViewModelFactory : Function2<Scope, DefinitionParameters, PeopleMetViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): PeopleMetViewModel {
        return PeopleMetViewModel(
            scope.get<UserRepository>()
        )
    }
}
