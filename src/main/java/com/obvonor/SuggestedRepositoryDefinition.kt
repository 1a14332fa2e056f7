/*
 * Builds a SuggestedRepository for Koin, resolving its api from the scope; the definition
 * parameters are not read.
 */
package com.obvonor

import com.obvonor.repos.SuggestedRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SuggestedRepositoryDefinition : (Scope, DefinitionParameters) -> SuggestedRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SuggestedRepository(
        api = scope.get()
    )
}
