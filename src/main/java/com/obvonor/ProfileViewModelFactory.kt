/*
 * Koin definition that creates a ProfileViewModel from the UserRepository and ConfigRepository in
 * the scope.
 */
package com.obvonor

import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    /**
     * Only the first two constructor arguments come from the container, user repository before
     * config repository; params is not read, so the caller cannot override the remaining argument.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel {
        // The third constructor argument keeps its default value
        return ProfileViewModel(
            scope.get<UserRepository>(),
            scope.get<ConfigRepository>()
        )
    }
}
