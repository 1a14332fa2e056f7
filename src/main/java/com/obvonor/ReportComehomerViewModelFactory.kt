/*
 * Creates the report view model for Koin. Its first argument is the caller's first parameter and
 * its second comes from the scope.
 */
package com.obvonor

import com.obvonor.ui.comehomer_profile.report.ReportComehomerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportComehomerViewModelFactory : Function2<Scope, DefinitionParameters, ReportComehomerViewModel> {
    /**
     * This call fails if the caller injects the view model without passing a parameter.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ReportComehomerViewModel =
        ReportComehomerViewModel(
            params.get(0),
            scope.get()
        )
}
