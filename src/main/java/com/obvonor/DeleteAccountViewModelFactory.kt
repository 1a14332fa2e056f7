/*
 * Creates the delete-account view model for Koin using one dependency resolved from the scope.
 */
package com.obvonor

import com.obvonor.ui.home.profile.delete.DeleteAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAccountViewModelFactory : Function2<Scope, DefinitionParameters, DeleteAccountViewModel> {
    /**
     * Any parameters the caller passes are ignored.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteAccountViewModel {
        return DeleteAccountViewModel(scope.get())
    }
}
