/*
 * Wraps the TosApi resolved from the scope in a new TosRepository, without qualifiers or call-site
 * parameters.
 */
package com.obvonor

import com.obvonor.repos.TosApi
import com.obvonor.repos.TosRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TosRepositoryDefinition : Function2<Scope, DefinitionParameters, TosRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TosRepository =
      TosRepository(scope.get(TosApi::class, null, null))
}
