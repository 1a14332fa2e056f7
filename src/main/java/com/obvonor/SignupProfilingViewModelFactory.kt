/*
 * Builds a SignupProfilingViewModel for Koin from the config and user repositories in the scope.
 */
package com.obvonor

import com.obvonor.ui.auth.location.SignupProfilingViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and both arguments resolve by type.
 */
val SignupProfilingViewModelFactory: (Scope, DefinitionParameters) -> SignupProfilingViewModel = { it, _ ->
    SignupProfilingViewModel(
            configRepository = it.get(),
            userRepository = it.get()
    )
}
