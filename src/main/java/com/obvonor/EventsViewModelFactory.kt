/*
 * Creates the events view model for Koin with one scope dependency; call-site parameters are
 * ignored.
 */
package com.obvonor

import com.obvonor.ui.home.events.EventsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventsViewModelFactory : Function2<Scope, DefinitionParameters, EventsViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): EventsViewModel {
        return EventsViewModel(scope.get())
    }
}
