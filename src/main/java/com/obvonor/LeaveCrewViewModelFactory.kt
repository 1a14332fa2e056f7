/*
 * Builds a LeaveCrewViewModel for Koin with the user API resolved from the scope.
 */
package com.obvonor

import com.obvonor.ui.home.menu.host.crew.LeaveCrewViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any definition parameters passed are ignored.
 */
val LeaveCrewViewModelFactory: (Scope, DefinitionParameters) -> LeaveCrewViewModel = { it, _ ->
    LeaveCrewViewModel(
            userApi = it.get()
    )
}
