/*
 * Supplies TosViewModel to Koin, wiring in the TosRepository from the scope; the injection
 * parameters are ignored.
 */
package com.obvonor

import com.obvonor.repos.TosRepository
import com.obvonor.ui.tos.TosViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TosViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        TosViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): TosViewModel {
        // Each invocation constructs a new ViewModel, while repository sharing follows that
        // binding.
        return TosViewModel(
            scope.get<TosRepository>()
        )
    }
}
