/*
 * Creates the view model for notifying after an event purchase. It takes the caller's first
 * parameter plus two dependencies from the scope.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.notify_after_buying.NotifyEventBoughtViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotifyEventBoughtViewModelFactory : Function2<Scope, DefinitionParameters, NotifyEventBoughtViewModel> {
    /**
     * The caller's parameter fills the middle constructor position, between the two scope-resolved
     * values.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NotifyEventBoughtViewModel {
        return NotifyEventBoughtViewModel(
            scope.get(),
            params.get(0),
            scope.get()
        )
    }
}
