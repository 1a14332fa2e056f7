/*
 * Lazily resolves SharedPreferences from Koin's root scope for the given component, forwarding the
 * optional qualifier and parameters on every call.
 */
package com.obvonor.ui.home.event_detail

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedPreferencesInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> SharedPreferences? {
    /**
     * Each invoke performs a fresh lookup, and nothing is cached here.
     */
    override fun invoke() = callbacks.getKoin()._scopeRegistry.rootScope.get<SharedPreferences>(qualifier, parameters)
}
