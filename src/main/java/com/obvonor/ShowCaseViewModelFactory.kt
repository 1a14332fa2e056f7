/*
 * Builds a ShowCaseViewModel for Koin, wiring in the config, item, user and event repositories
 * from the scope.
 */
package com.obvonor

import com.obvonor.ui.home_landing.ShowCaseViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No definition parameters are read, and all four dependencies resolve by type from the scope.
 */
val ShowCaseViewModelFactory: (Scope, DefinitionParameters) -> ShowCaseViewModel = { it, _ ->
    ShowCaseViewModel(
            configRepository = it.get(),
            itemRepository = it.get(),
            userRepository = it.get(),
            eventRepository = it.get()
    )
}
