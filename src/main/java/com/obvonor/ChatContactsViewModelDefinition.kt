/*
 * Creates a ChatContactsViewModel for Koin and ignores call-site parameters.
 */
package com.obvonor

import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatContactsViewModelDefinition : Function2<Scope, DefinitionParameters, ChatContactsViewModel> {
  /**
   * Both repositories are resolved without qualifiers: UserRepository fills the first constructor
   * slot and ComehomerRepository the second.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatContactsViewModel = ChatContactsViewModel(
      scope.get(UserRepository::class, null, null), scope.get(ComehomerRepository::class, null, null))
}
