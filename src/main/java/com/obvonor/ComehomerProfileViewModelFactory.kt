/*
 * Creates the profile view model for Koin. Its first argument is the caller's first parameter, and
 * the remaining four are resolved from the scope.
 */
package com.obvonor

import com.obvonor.ui.comehomer_profile.ComehomerProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComehomerProfileViewModelFactory : Function2<Scope, DefinitionParameters, ComehomerProfileViewModel> {
    /**
     * Each scope.get() resolves the type that its constructor position expects, so reordering the
     * constructor changes nothing here unless the types change.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ComehomerProfileViewModel =
        ComehomerProfileViewModel(
            params.get(0),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
