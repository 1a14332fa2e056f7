/*
 * Builds a ConfigRepository for Koin from the api, pref and moshi resolved from the scope, so all
 * three must be registered in the graph.
 */
package com.obvonor

import com.obvonor.repos.ConfigRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigRepositoryDefinition : (Scope, DefinitionParameters) -> ConfigRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ConfigRepository(
        api = scope.get(),
        pref = scope.get(),
        moshi = scope.get()
    )
}
