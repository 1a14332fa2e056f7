/*
 * Koin definition that creates a NetworkViewModel from the ComehomerRepository and UserRepository
 * in the scope.
 */
package com.obvonor

import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.network.NetworkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkViewModelFactory : Function2<Scope, DefinitionParameters, NetworkViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): NetworkViewModel {
        // Arguments follow constructor order, ComehomerRepository first; params is ignored, so
        // this view model takes no per-request values from the caller.
        return NetworkViewModel(
            scope.get<ComehomerRepository>(),
            scope.get<UserRepository>()
        )
    }
}
