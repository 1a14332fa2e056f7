/*
 * Koin definition that builds an AuthenticationService, resolving its authenticationApi by type
 * from the given scope; the parameters argument is not read.
 */
package com.obvonor

import com.obvonor.repos.auth.AuthenticationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthenticationServiceDefinition : (Scope, DefinitionParameters) -> AuthenticationService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AuthenticationService(
        authenticationApi = scope.get()
    )
}
