/*
 * Supplies AppUpdater to Koin, handing it the SharedPreferences bound in the scope.
 */
package com.obvonor

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppUpdaterDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        AppUpdater
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AppUpdater {
        // The injection parameters are ignored; only the preferences binding is read.
        return AppUpdater(
            scope.get<SharedPreferences>()
        )
    }
}
