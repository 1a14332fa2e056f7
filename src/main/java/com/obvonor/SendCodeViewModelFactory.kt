package com.obvonor

import com.obvonor.ui.auth.send_code.SendCodeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The e-mail must be passed as the first definition parameter.
 */
val SendCodeViewModelFactory: (Scope, DefinitionParameters) -> SendCodeViewModel = { it, parameters ->
    SendCodeViewModel(
            email = parameters.get(0),
            authenticationService = it.get(),
            userRepository = it.get()
    )
}
