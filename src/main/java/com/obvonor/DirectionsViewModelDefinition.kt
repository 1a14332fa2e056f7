/*
 * Builds a DirectionsViewModel from one scope-resolved dependency and a caller-supplied event id.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.directions.DirectionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DirectionsViewModelDefinition : Function2<Scope, DefinitionParameters, DirectionsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DirectionsViewModel {
        // Destructuring takes the first definition parameter as the event id, typed by the String
        // annotation.
        val (eventId: String) = parameters
        return DirectionsViewModel(scope.get(), eventId)
    }
}
