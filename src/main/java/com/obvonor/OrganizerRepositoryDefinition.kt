/*
 * Wraps the OrganizerApi resolved from the scope in a new OrganizerRepository, with no qualifier
 * or parameters passed to the lookup.
 */
package com.obvonor

import com.obvonor.repos.OrganizerApi
import com.obvonor.repos.OrganizerRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrganizerRepositoryDefinition : Function2<Scope, DefinitionParameters, OrganizerRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): OrganizerRepository =
      OrganizerRepository(scope.get(OrganizerApi::class, null, null))
}
