/*
 * Wraps the scoped ReviewsApi in a ReviewsRepository, with no qualifier and no call-site
 * parameters involved.
 */
package com.obvonor

import com.obvonor.repos.ReviewsApi
import com.obvonor.repos.ReviewsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReviewsRepositoryDefinition : Function2<Scope, DefinitionParameters, ReviewsRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ReviewsRepository =
      ReviewsRepository(scope.get(ReviewsApi::class, null, null))
}
