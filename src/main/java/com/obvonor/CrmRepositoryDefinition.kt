/*
 * Builds a CrmRepository for Koin, resolving its api from the scope and ignoring the definition
 * parameters.
 */
package com.obvonor

import com.obvonor.repos.CrmRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrmRepositoryDefinition : (Scope, DefinitionParameters) -> CrmRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CrmRepository(
        api = scope.get()
    )
}
