/*
 * Creates the block view model when Koin asks for it. The first constructor argument comes from
 * the caller's parameters and the second is resolved from the scope by its type.
 */
package com.obvonor

import com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BlockComehomerViewModelFactory : Function2<Scope, DefinitionParameters, BlockComehomerViewModel> {
    /**
     * params.get(0) fails if the caller injected the view model without passing a parameter.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BlockComehomerViewModel =
        BlockComehomerViewModel(
            params.get(0),
            scope.get()
        )
}
