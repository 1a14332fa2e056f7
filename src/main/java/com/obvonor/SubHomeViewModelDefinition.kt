/*
 * Creates a SubHomeViewModel from four repositories resolved from the Koin scope plus a
 * caller-supplied FiltersQuery.
 */
package com.obvonor

import com.obvonor.model.FiltersQuery
import com.obvonor.ui.home.home.subhome.SubHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SubHomeViewModelDefinition : Function2<Scope, DefinitionParameters, SubHomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubHomeViewModel {
        // The FiltersQuery is found by type among the parameter values, not by index; with none
        // present, first throws NoSuchElementException.
        return SubHomeViewModel(
            configRepository = scope.get(),
            itemRepository = scope.get(),
            userRepository = scope.get(),
            eventRepository = scope.get(),
            filtersQuery = parameters.values.first { it is FiltersQuery } as FiltersQuery
        )
    }
}
