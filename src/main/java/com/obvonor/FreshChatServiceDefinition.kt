/*
 * Builds a FreshChatService for Koin; context, userRepository and counterHolder all come from the
 * scope, so an Android Context must be registered too.
 */
package com.obvonor

import com.obvonor.utils.services.FreshChatService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FreshChatServiceDefinition : (Scope, DefinitionParameters) -> FreshChatService {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = FreshChatService(
        context = scope.get(),
        userRepository = scope.get(),
        counterHolder = scope.get()
    )
}
