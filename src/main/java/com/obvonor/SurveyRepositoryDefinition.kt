/*
 * Builds a SurveyRepository around the SurveyApi resolved from the scope, with no qualifier and no
 * parameters.
 */
package com.obvonor

import com.obvonor.repos.SurveyApi
import com.obvonor.repos.SurveyRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SurveyRepositoryDefinition : Function2<Scope, DefinitionParameters, SurveyRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SurveyRepository =
      SurveyRepository(scope.get(SurveyApi::class, null, null))
}
