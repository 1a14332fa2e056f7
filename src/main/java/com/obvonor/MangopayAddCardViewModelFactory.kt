/*
 * Koin definition that creates a MangopayAddCardViewModel from the scope's MangopayRepository.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The only dependency is resolved from the scope at creation time, and params is not read, so
 * caller-passed values are ignored.
 */
internal object MangopayAddCardViewModelFactory : Function2<Scope, DefinitionParameters, MangopayAddCardViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): MangopayAddCardViewModel {
        return MangopayAddCardViewModel(
            scope.get<MangopayRepository>()
        )
    }
}
