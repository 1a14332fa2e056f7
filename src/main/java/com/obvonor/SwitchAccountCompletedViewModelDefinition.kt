/*
 * Creates a SwitchAccountCompletedViewModel from the UserRepository resolved in the scope, and
 * ignores any parameters given by the caller at request time.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.verify.switch_account.SwitchAccountCompletedViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SwitchAccountCompletedViewModelDefinition : Function2<Scope, DefinitionParameters, SwitchAccountCompletedViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SwitchAccountCompletedViewModel =
      SwitchAccountCompletedViewModel(scope.get(UserRepository::class, null, null))
}
