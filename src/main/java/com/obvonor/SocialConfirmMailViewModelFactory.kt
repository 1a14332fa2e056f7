/*
 * Builds a SocialConfirmMailViewModel for Koin from the config repository, authentication service,
 * user repository and tosRepository in the scope.
 */
package com.obvonor

import com.obvonor.ui.auth.social_confirm.SocialConfirmMailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and all four arguments resolve by type from the scope.
 */
val SocialConfirmMailViewModelFactory: (Scope, DefinitionParameters) -> SocialConfirmMailViewModel = { it, _ ->
    SocialConfirmMailViewModel(
            configRepository = it.get(),
            authenticationService = it.get(),
            userRepository = it.get(),
            tosRepository = it.get()
    )
}
