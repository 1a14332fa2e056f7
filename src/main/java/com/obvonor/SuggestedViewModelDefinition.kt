/*
 * Supplies SuggestedViewModel to Koin with the SuggestedRepository resolved from the requesting
 * scope.
 */
package com.obvonor

import com.obvonor.repos.SuggestedRepository
import com.obvonor.ui.suggested.SuggestedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestedViewModelDefinition : (Scope, DefinitionParameters) -> SuggestedViewModel {
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) = SuggestedViewModel(
            repository = scope.get(SuggestedRepository::class)
    )
}
