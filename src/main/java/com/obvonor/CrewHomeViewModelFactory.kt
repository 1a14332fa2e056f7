/*
 * Creates the crew home view model for Koin, mixing scope dependencies with one caller parameter.
 */
package com.obvonor

import com.obvonor.ui.home.menu.host.crew.home.CrewHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrewHomeViewModelFactory : Function2<Scope, DefinitionParameters, CrewHomeViewModel> {
    /**
     * The caller's first parameter fills the second constructor position, between two
     * scope-resolved values.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewHomeViewModel {
        return CrewHomeViewModel(
            scope.get(),
            parameters.get(0),
            scope.get(),
            scope.get()
        )
    }
}
