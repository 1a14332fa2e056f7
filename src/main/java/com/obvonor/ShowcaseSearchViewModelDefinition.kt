/*
 * Builds a ShowcaseSearchViewModel from the config, item, user and event repositories, each
 * resolved by its expected type from the Koin scope; definition parameters are not read.
 */
package com.obvonor

import com.obvonor.ui.home_landing.search.ShowcaseSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShowcaseSearchViewModelDefinition : Function2<Scope, DefinitionParameters, ShowcaseSearchViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ShowcaseSearchViewModel {
        return ShowcaseSearchViewModel(
            configRepository = scope.get(),
            itemRepository = scope.get(),
            userRepository = scope.get(),
            eventRepository = scope.get()
        )
    }
}
