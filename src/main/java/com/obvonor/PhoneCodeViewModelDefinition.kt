/*
 * Creates a PhoneCodeViewModel from the scoped UserRepository plus a phone String and a Long time
 * given by the caller.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.verify.PhoneCodeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PhoneCodeViewModelDefinition : Function2<Scope, DefinitionParameters, PhoneCodeViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PhoneCodeViewModel {
      // Destructuring takes parameter 0 as phone and parameter 1 as time, so callers must pass
      // them in that order.
      val (phone: String, time: Long) = parameters
      return PhoneCodeViewModel(scope.get(UserRepository::class, null, null), phone, time)
  }
}
