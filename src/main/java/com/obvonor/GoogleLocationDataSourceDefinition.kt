/*
 * Builds a GoogleLocationDataSource for Koin from a context and a proximityRepository, both
 * resolved by type from the scope, so each needs a definition in the same graph.
 */
package com.obvonor

import com.obvonor.repos.geolocation.GoogleLocationDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GoogleLocationDataSourceDefinition : (Scope, DefinitionParameters) -> GoogleLocationDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoogleLocationDataSource =
        GoogleLocationDataSource(
            context = scope.get(),
            proximityRepository = scope.get()
        )
}
