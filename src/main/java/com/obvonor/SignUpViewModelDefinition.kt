package com.obvonor

import com.obvonor.ui.auth.sign_up.SignUpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignUpViewModelDefinition : Function2<Scope, DefinitionParameters, SignUpViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignUpViewModel {
        // Parameters are positional: the preset e-mail comes first, then the partner flag. The
        // services come from the scope.
        return SignUpViewModel(
            presetEmail = parameters.get(0),
            configRepository = scope.get(),
            authenticationService = scope.get(),
            isPartner = parameters.get(1)
        )
    }
}
