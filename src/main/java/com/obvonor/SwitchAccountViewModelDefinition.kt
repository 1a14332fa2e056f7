/*
 * Creates a SwitchAccountViewModel from the scoped UserRepository and two Strings supplied by the
 * caller.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.verify.switch_account.SwitchAccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SwitchAccountViewModelDefinition : Function2<Scope, DefinitionParameters, SwitchAccountViewModel> {
  /**
   * The Strings are read from indexes 1 and 2, so callers must pass at least three parameters, and
   * index 0 is never read here.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SwitchAccountViewModel = SwitchAccountViewModel(
      scope.get(UserRepository::class, null, null), parameters.get<String>(1), parameters.get<String>(2))
}
