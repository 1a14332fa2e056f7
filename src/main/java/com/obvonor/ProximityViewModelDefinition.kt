/*
 * Creates ProximityViewModel by pulling four location and configuration dependencies from the Koin
 * scope: the geolocation service, the proximity and config repositories, and the Google location
 * data source. Injection parameters are unused.
 */
package com.obvonor

import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.ProximityRepository
import com.obvonor.repos.geolocation.GeolocationService
import com.obvonor.repos.geolocation.GoogleLocationDataSource
import com.obvonor.ui.home.home.filters.ProximityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProximityViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        ProximityViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ProximityViewModel {
        // Arguments are resolved left to right in constructor order. If any of the four bindings
        // is absent, resolution throws and no ViewModel is built.
        return ProximityViewModel(
            scope.get<GeolocationService>(),
            scope.get<ProximityRepository>(),
            scope.get<ConfigRepository>(),
            scope.get<GoogleLocationDataSource>()
        )
    }
}
