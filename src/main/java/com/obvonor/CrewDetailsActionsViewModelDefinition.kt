/*
 * Creates a CrewDetailsActionsViewModel from two call-site parameters, a CrewResponse and a
 * CrewMemberResponse, plus UserApi and UserRepository resolved from the scope.
 */
package com.obvonor

import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.repos.user.UserApi
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewDetailsActionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrewDetailsActionsViewModelDefinition : Function2<Scope, DefinitionParameters, CrewDetailsActionsViewModel> {
  /**
   * Parameters are positional: index 0 must hold the CrewResponse and index 1 the
   * CrewMemberResponse, and a value of the wrong type fails at runtime.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewDetailsActionsViewModel = CrewDetailsActionsViewModel(
      parameters.get<CrewResponse>(0), parameters.get<CrewMemberResponse>(1), scope.get(UserApi::class, null, null),
      scope.get(UserRepository::class, null, null))
}
