/*
 * Builds a JoinCrewViewModelV2 from the UserRepository resolved in the scope and does not use any
 * caller-supplied parameters.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.sections.join_crew.JoinCrewViewModelV2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JoinCrewViewModelV2Definition : Function2<Scope, DefinitionParameters, JoinCrewViewModelV2> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): JoinCrewViewModelV2 =
      JoinCrewViewModelV2(scope.get(UserRepository::class, null, null))
}
