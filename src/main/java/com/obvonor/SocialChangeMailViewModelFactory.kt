/*
 * Builds a SocialChangeMailViewModel for Koin, taking the initial mail from the caller and the
 * repositories from the scope.
 */
package com.obvonor

import com.obvonor.ui.auth.social_change.SocialChangeMailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The caller must supply the first definition parameter, which is cast to the type of initialMail.
 */
val SocialChangeMailViewModelFactory: (Scope, DefinitionParameters) -> SocialChangeMailViewModel = { it, parameters ->
    SocialChangeMailViewModel(
            initialMail = parameters.get(0),
            configRepository = it.get(),
            tosRepository = it.get()
    )
}
