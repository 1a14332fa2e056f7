/*
 * Builds a GeolocationService for Koin, pairing a fixed key literal with a geolocationApi from the
 * scope, rather than reading the key from a property.
 */
package com.obvonor

import com.obvonor.repos.geolocation.GeolocationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GeolocationServiceDefinition : (Scope, DefinitionParameters) -> GeolocationService {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GeolocationService(
        key = "YOUR_GOOGLE_API_KEY",
        geolocationApi = scope.get()
    )
}
