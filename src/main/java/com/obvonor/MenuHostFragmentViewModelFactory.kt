/*
 * Builds a MenuHostFragmentViewModel for Koin from four dependencies resolved out of the scope:
 * the user repository, a CounterHolder, the remote config service and the config repository.
 */
package com.obvonor

import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.home.menu.host.MenuHostFragmentViewModel
import com.obvonor.utils.services.RemoteConfigService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuHostFragmentViewModelFactory : Function2<Scope, DefinitionParameters, MenuHostFragmentViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): MenuHostFragmentViewModel {
        // All four arguments come from the container in constructor order and params is never
        // read; each dependency must be registered in the scope or resolution fails here.
        return MenuHostFragmentViewModel(
            scope.get<UserRepository>(),
            scope.get<CounterHolder>(),
            scope.get<RemoteConfigService>(),
            scope.get<ConfigRepository>()
        )
    }
}
