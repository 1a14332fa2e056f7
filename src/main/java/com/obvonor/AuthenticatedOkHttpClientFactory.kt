/*
 * Builds an OkHttp client for Koin with two interceptors taken from the scope. Every request this
 * client sends passes through both of them.
 */
package com.obvonor

import com.obvonor.network.GlideAuthenticationInterceptor
import com.obvonor.network.HeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticatedOkHttpClientFactory : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, it: DefinitionParameters): OkHttpClient {
        // Application interceptors run in the order they are added, so HeaderInterceptor sees each
        // request before GlideAuthenticationInterceptor does.
        return OkHttpClient.Builder()
            .addInterceptor(scope.get<HeaderInterceptor>())
            .addInterceptor(scope.get<GlideAuthenticationInterceptor>())
            .build()
    }
}
