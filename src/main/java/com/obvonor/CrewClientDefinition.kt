/*
 * Builds a CrewClient for Koin, resolving its userApi from the scope and ignoring the definition
 * parameters.
 */
package com.obvonor

import com.obvonor.ui.home.menu.host.crew.CrewClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrewClientDefinition : (Scope, DefinitionParameters) -> CrewClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CrewClient(
        userApi = scope.get()
    )
}
