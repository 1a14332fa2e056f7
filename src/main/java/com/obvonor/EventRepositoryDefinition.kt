/*
 * Builds an EventRepository for Koin, resolving its api from the scope and ignoring the definition
 * parameters.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventRepositoryDefinition : (Scope, DefinitionParameters) -> EventRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        EventRepository(api = scope.get())
}
