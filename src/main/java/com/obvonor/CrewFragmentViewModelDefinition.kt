/*
 * Creates a CrewFragmentViewModel from the scoped UserApi and a Boolean flag passed by the caller.
 */
package com.obvonor

import com.obvonor.repos.user.UserApi
import com.obvonor.ui.home.menu.host.crew.crews_list.CrewFragmentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrewFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, CrewFragmentViewModel> {
  /**
   * The flag is read from parameter index 0, so the requester must pass it.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewFragmentViewModel = CrewFragmentViewModel(
      scope.get(UserApi::class, null, null), parameters.get<Boolean>(0))
}
