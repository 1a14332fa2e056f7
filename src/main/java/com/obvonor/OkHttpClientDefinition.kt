/*
 * Builds the app's OkHttpClient for Koin by chaining three interceptors resolved from the scope,
 * in a fixed order that decides what each one sees.
 */
package com.obvonor

import com.obvonor.network.AuthenticationInterceptor
import com.obvonor.network.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient {
        // OkHttp runs application interceptors in the order added, so headers and authentication
        // are applied before the logging interceptor, which then logs the request with them.
        return OkHttpClient.Builder()
            .addInterceptor(scope.get<HeaderInterceptor>())
            .addInterceptor(scope.get<AuthenticationInterceptor>())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .build()
    }
}
