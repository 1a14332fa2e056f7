/*
 * Builds a LocationViewModel for Koin, resolving its location data source from the scope.
 */
package com.obvonor

import com.obvonor.ui.auth.location.LocationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any definition parameters passed are ignored.
 */
val LocationViewModelFactory: (Scope, DefinitionParameters) -> LocationViewModel = { it, _ ->
    LocationViewModel(
            locationDataSource = it.get()
    )
}
