/*
 * Koin definition that creates a ChatListViewModel from two dependencies, SendBirdService and
 * UserRepository, both taken from the scope; definition parameters are not read.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.chat.chat_list.ChatListViewModel
import com.obvonor.utils.services.SendBirdService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatListViewModelDefinition : (Scope, DefinitionParameters) -> ChatListViewModel {
    /**
     * Arguments are evaluated in written order, so a missing SendBirdService registration fails
     * before UserRepository is looked up.
     */
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters): ChatListViewModel = ChatListViewModel(
            sendBirdService = scope.get(SendBirdService::class),
            userRepository = scope.get(UserRepository::class)
    )
}
