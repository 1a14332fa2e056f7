/*
 * Builds a CrewDetailViewModel from the UserApi resolved in the scope, without using any
 * parameters passed at the call site.
 */
package com.obvonor

import com.obvonor.repos.user.UserApi
import com.obvonor.ui.home.menu.host.crew.CrewDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrewDetailViewModelDefinition : Function2<Scope, DefinitionParameters, CrewDetailViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewDetailViewModel =
      CrewDetailViewModel(scope.get(UserApi::class, null, null))
}
