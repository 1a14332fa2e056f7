/*
 * Koin definition that creates a MangopayManageCardsViewModel from the scope's MangopayRepository.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.mangopay.cards.MangopayManageCardsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves its single repository from the scope on every invoke and ignores params, so the view
 * model needs nothing from the requesting screen.
 */
internal object MangopayManageCardsViewModelFactory : Function2<Scope, DefinitionParameters, MangopayManageCardsViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): MangopayManageCardsViewModel {
        return MangopayManageCardsViewModel(
            scope.get<MangopayRepository>()
        )
    }
}
