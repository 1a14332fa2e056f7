/*
 * Supplies EditProfileBottomsheetViewModel to Koin. It takes no constructor arguments, so neither
 * the scope nor the parameters are read.
 */
package com.obvonor

import com.obvonor.ui.home.profile.EditProfileBottomsheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileBottomsheetViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        EditProfileBottomsheetViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): EditProfileBottomsheetViewModel {
        // A new instance is created per invocation, with no state passed in.
        return EditProfileBottomsheetViewModel()
    }
}
