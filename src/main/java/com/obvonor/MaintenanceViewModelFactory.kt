/*
 * Creates the maintenance view model for Koin. The caller's first parameter fills the first
 * constructor position, and the second is resolved from the scope.
 */
package com.obvonor

import com.obvonor.ui.auth.maintenance.MaintenanceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MaintenanceViewModelFactory : Function2<Scope, DefinitionParameters, MaintenanceViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MaintenanceViewModel {
        return MaintenanceViewModel(
            parameters.get(0),
            scope.get()
        )
    }
}
