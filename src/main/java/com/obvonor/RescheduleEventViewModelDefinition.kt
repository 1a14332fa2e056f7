/*
 * Creates a RescheduleEventViewModel whose event and config repositories come from the Koin scope
 * and whose event id is the first definition parameter, so callers must supply it.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.reschedule.RescheduleEventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RescheduleEventViewModelDefinition : Function2<Scope, DefinitionParameters, RescheduleEventViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RescheduleEventViewModel {
        return RescheduleEventViewModel(
            eventRepository = scope.get(),
            configRepository = scope.get(),
            eventId = params.get(0)
        )
    }
}
