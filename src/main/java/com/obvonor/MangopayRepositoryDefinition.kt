/*
 * Builds a MangopayRepository for Koin from api and mangoApi, each resolved by the type of its
 * constructor parameter from the scope.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MangopayRepositoryDefinition : (Scope, DefinitionParameters) -> MangopayRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MangopayRepository(
        api = scope.get(),
        mangoApi = scope.get()
    )
}
