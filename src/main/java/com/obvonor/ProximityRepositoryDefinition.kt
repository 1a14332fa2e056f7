/*
 * Builds a ProximityRepository around the ProximityApi resolved from the scope and ignores any
 * call-site parameters.
 */
package com.obvonor

import com.obvonor.repos.ProximityApi
import com.obvonor.repos.ProximityRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProximityRepositoryDefinition : Function2<Scope, DefinitionParameters, ProximityRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ProximityRepository =
      ProximityRepository(scope.get(ProximityApi::class, null, null))
}
