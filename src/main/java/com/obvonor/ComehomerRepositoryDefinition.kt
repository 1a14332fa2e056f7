/*
 * Builds a ComehomerRepository for Koin; scope.get() infers its type from the api constructor
 * parameter, and the definition parameters go unused.
 */
package com.obvonor

import com.obvonor.repos.ComehomerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ComehomerRepositoryDefinition : (Scope, DefinitionParameters) -> ComehomerRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComehomerRepository =
        ComehomerRepository(
            api = scope.get()
        )
}
