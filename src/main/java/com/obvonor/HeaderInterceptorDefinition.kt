/*
 * Gives Koin a new HeaderInterceptor on each invocation, built without any dependency from the
 * scope or parameters.
 */
package com.obvonor

import com.obvonor.network.HeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HeaderInterceptorDefinition : Function2<Scope, DefinitionParameters, HeaderInterceptor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HeaderInterceptor {
        return HeaderInterceptor()
    }
}
