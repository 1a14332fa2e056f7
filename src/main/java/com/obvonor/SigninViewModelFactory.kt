/*
 * Builds a SigninViewModel for Koin from the authentication service and user repository in the
 * scope.
 */
package com.obvonor

import com.obvonor.ui.auth.signin.SigninViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored.
 */
val SigninViewModelFactory: (Scope, DefinitionParameters) -> SigninViewModel = { it, _ ->
    SigninViewModel(
            authenticationService = it.get(),
            userRepository = it.get()
    )
}
