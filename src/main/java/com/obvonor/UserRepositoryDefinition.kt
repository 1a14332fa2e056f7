/*
 * Builds a UserRepository for Koin from pref, moshi and userApi, each resolved by type from the
 * scope.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserRepository(
        pref = scope.get(),
        moshi = scope.get(),
        userApi = scope.get()
    )
}
