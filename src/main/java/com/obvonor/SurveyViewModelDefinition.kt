/*
 * Supplies SurveyViewModel to Koin, wiring in the SurveyRepository from the scope; the injection
 * parameters are ignored.
 */
package com.obvonor

import com.obvonor.repos.SurveyRepository
import com.obvonor.ui.survey.SurveyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SurveyViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        SurveyViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SurveyViewModel {
        // Each invocation constructs a new ViewModel around whatever repository instance the scope
        // returns.
        return SurveyViewModel(
            scope.get<SurveyRepository>()
        )
    }
}
