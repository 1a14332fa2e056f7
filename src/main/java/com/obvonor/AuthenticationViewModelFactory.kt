/*
 * Builds an AuthenticationViewModel for Koin from three dependencies in the scope, ignoring any
 * definition parameters.
 */
package com.obvonor

import com.obvonor.ui.auth.AuthenticationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each it.get() resolves by the constructor parameter's type, so a missing definition fails when
 * the model is created.
 */
val AuthenticationViewModelFactory: (Scope, DefinitionParameters) -> AuthenticationViewModel = { it, _ ->
    AuthenticationViewModel(
            authenticationService = it.get(),
            userRepository = it.get(),
            configRepository = it.get()
    )
}
