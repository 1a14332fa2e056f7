/*
 * Koin definition that creates a CreditsHistoryViewModel from the UserRepository in the scope.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.credits.CreditsHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters; params is ignored, so anything passed when requesting this view
 * model has no effect.
 */
internal object CreditsHistoryViewModelFactory : Function2<Scope, DefinitionParameters, CreditsHistoryViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): CreditsHistoryViewModel {
        return CreditsHistoryViewModel(
            scope.get<UserRepository>()
        )
    }
}
