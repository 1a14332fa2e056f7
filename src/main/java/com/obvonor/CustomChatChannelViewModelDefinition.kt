/*
 * Creates CustomChatChannelViewModel for Koin, passing it the RemoteConfigService resolved from
 * the same scope; injection parameters are not used.
 */
package com.obvonor

import com.obvonor.ui.home.chat.video_compressor.CustomChatChannelViewModel
import com.obvonor.utils.services.RemoteConfigService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomChatChannelViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        CustomChatChannelViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): CustomChatChannelViewModel {
        // The service comes from the scope, so the ViewModel gets whatever instance that binding
        // yields.
        return CustomChatChannelViewModel(
            scope.get<RemoteConfigService>()
        )
    }
}
