/*
 * Builds a PredictionsViewModel for Koin from the geolocation service and location data source in
 * the scope.
 */
package com.obvonor

import com.obvonor.ui.auth.location.PredictionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are not used here.
 */
val PredictionsViewModelFactory: (Scope, DefinitionParameters) -> PredictionsViewModel = { it, _ ->
    PredictionsViewModel(
            geolocationService = it.get(),
            locationDataSource = it.get()
    )
}
