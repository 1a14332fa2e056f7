/*
 * Builds an AppbarViewModel for Koin from the config repository and location data source in the
 * scope.
 */
package com.obvonor

import com.obvonor.ui.home_landing.appbar.location.AppbarViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and both arguments resolve by type from the scope.
 */
val AppbarViewModelFactory: (Scope, DefinitionParameters) -> AppbarViewModel = { it, _ ->
    AppbarViewModel(
            configRepository = it.get(),
            locationDataSource = it.get()
    )
}
