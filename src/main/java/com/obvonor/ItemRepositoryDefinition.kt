/*
 * Builds an ItemRepository for Koin, resolving its api from the scope and ignoring the definition
 * parameters.
 */
package com.obvonor

import com.obvonor.repos.ItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ItemRepositoryDefinition : (Scope, DefinitionParameters) -> ItemRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ItemRepository(
        api = scope.get()
    )
}
