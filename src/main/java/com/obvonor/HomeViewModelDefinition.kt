/*
 * Creates a HomeViewModel with four repositories resolved from the Koin scope; the only
 * caller-supplied value is initializationUri, read from the first definition parameter.
 */
package com.obvonor

import com.obvonor.ui.home.home.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel {
        return HomeViewModel(
            configRepository = scope.get(),
            itemRepository = scope.get(),
            userRepository = scope.get(),
            eventRepository = scope.get(),
            initializationUri = parameters.get(0)
        )
    }
}
