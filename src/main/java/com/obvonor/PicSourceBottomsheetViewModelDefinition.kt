/*
 * Koin definition for PicSourceBottomsheetViewModel, which takes no dependencies; it ignores both
 * scope and parameters and returns a new instance on each call.
 */
package com.obvonor

import com.obvonor.ui.PicSourceBottomsheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PicSourceBottomsheetViewModelDefinition : (Scope, DefinitionParameters) -> PicSourceBottomsheetViewModel {
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) = PicSourceBottomsheetViewModel()
}
