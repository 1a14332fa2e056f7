/*
 * Supplies an OkHttp HttpLoggingInterceptor to Koin, ignoring definition parameters.
 */
package com.obvonor

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HttpLoggingInterceptorDefinition : Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
    override fun invoke(scope: Scope, it: DefinitionParameters): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor log nothing, so requests pass through unrecorded; raise
        // the level to see traffic.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return interceptor
    }
}
