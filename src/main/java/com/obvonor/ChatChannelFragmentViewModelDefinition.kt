/*
 * Builds a ChatChannelFragmentViewModel for Koin by resolving its UserRepository from the
 * requesting scope and ignoring any definition parameters.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.chat.ChatChannelFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatChannelFragmentViewModelDefinition : (Scope, DefinitionParameters) -> ChatChannelFragmentViewModel {
    /**
     * Named arguments keep the wiring correct even if the constructor's parameter order changes.
     */
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) = ChatChannelFragmentViewModel(
            userRepository = scope.get(UserRepository::class)
    )
}
