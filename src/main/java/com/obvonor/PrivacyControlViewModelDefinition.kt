/*
 * Supplies PrivacyControlViewModel to Koin with only the UserRepository resolved from the
 * requesting scope.
 */
package com.obvonor

import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.profile.PrivacyControlViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrivacyControlViewModelDefinition : (Scope, DefinitionParameters) -> PrivacyControlViewModel {
    /**
     * The parameter holder is unused, so injection sites need not pass values.
     */
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) = PrivacyControlViewModel(
            userRepository = scope.get(UserRepository::class)
    )
}
