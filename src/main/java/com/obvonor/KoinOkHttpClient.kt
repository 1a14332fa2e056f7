/*
 * Koin definition for the OkHttpClient: it adds the HttpLoggingInterceptor resolved from the scope
 * as an application interceptor, so that definition must exist before a client can be built.
 */
package com.obvonor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoinOkHttpClient : Function2<Scope, DefinitionParameters, OkHttpClient> {

    override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .build()
    }
}
