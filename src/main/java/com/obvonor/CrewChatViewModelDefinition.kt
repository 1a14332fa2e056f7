/*
 * Creates a CrewChatViewModel from a scoped UserApi, a String supplied by the caller and a scoped
 * UserRepository.
 */
package com.obvonor

import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrewChatViewModelDefinition : Function2<Scope, DefinitionParameters, CrewChatViewModel> {
  /**
   * The String is read from parameter index 0, so the requester must supply it when asking for
   * this view model.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewChatViewModel = CrewChatViewModel(
      scope.get(UserApi::class, null, null), parameters.get<String>(0),
      scope.get(UserRepository::class, null, null))
}
