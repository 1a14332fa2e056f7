/*
 * Builds an OkHttp client with the builder's defaults and no interceptors, unlike the
 * authenticated client.
 */
package com.obvonor

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultOkHttpClientFactory : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, it: DefinitionParameters): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
