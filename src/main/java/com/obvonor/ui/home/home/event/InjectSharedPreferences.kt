/*
 * Supplies SharedPreferences from Koin's root scope, applying the optional qualifier and parameter
 * definition given at construction.
 */
package com.obvonor.ui.home.home.event

import android.content.ComponentCallbacks
import android.content.SharedPreferences

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectSharedPreferences(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val function: ParametersDefinition?
) : () -> SharedPreferences {
    /**
     * Each call repeats the root-scope lookup, since nothing is cached in this class.
     */
    override fun invoke(): SharedPreferences =
        callbacks.getKoin()._scopeRegistry.rootScope.get(
                SharedPreferences::class,
                qualifier,
                function
        )
}
