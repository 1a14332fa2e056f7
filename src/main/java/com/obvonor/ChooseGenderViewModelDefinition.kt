/*
 * Supplies ChooseGenderViewModel to Koin, wired only to the UserRepository found in the requesting
 * scope.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.age_gender.ChooseGenderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseGenderViewModelDefinition : (Scope, DefinitionParameters) -> ChooseGenderViewModel {
    /**
     * No runtime parameters are read, so callers need not pass any.
     */
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) = ChooseGenderViewModel(
            userRepository = scope.get(UserRepository::class)
    )
}
