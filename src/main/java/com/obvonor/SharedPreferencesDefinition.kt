/*
 * Provides SharedPreferences to Koin by opening a named preferences file through the Context
 * registered in the scope.
 */
package com.obvonor

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parametersHolder: DefinitionParameters) =
            scope.get<Context>(Context::class).getSharedPreferences("com.obvonor.PREFS", Context.MODE_PRIVATE)
}
