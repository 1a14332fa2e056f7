/*
 * Supplies ChatMsgOptionCallbackViewModel to Koin with no dependencies; the scope and injection
 * parameters are not read.
 */
package com.obvonor

import com.obvonor.ui.home.chat.ChatMsgOptionCallbackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatMsgOptionCallbackViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        ChatMsgOptionCallbackViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ChatMsgOptionCallbackViewModel {
        // Every call builds a fresh instance, so any sharing between screens depends on how this
        // definition is registered.
        return ChatMsgOptionCallbackViewModel()
    }
}
