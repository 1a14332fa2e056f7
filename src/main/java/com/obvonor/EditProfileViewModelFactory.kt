/*
 * Koin definition that creates an EditProfileViewModel from the ConfigRepository and
 * UserRepository in the scope.
 */
package com.obvonor

import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.edit.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileViewModelFactory : Function2<Scope, DefinitionParameters, EditProfileViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): EditProfileViewModel {
        // Arguments are resolved in constructor order, config first, then user; swapping them
        // would not match the constructor's parameter types.
        return EditProfileViewModel(
            scope.get<ConfigRepository>(),
            scope.get<UserRepository>()
        )
    }
}
