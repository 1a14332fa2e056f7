/*
 * Builds the Retrofit client for AuthenticationApi. The base URL is the Koin property apiUrl, JSON
 * goes through the shared Moshi instance, and requests run on the OkHttpClient registered under
 * the internalClient name.
 */
package com.obvonor

import com.obvonor.repos.auth.AuthenticationApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AuthenticationApiDefinition : Function2<Scope, DefinitionParameters, AuthenticationApi> {
    /**
     * A new Retrofit instance is built on each invocation; how the binding is registered decides
     * how often that happens. Retrofit rejects a base URL whose path does not end in a slash.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AuthenticationApi =
        Retrofit.Builder()
            .baseUrl(scope.getProperty("apiUrl"))
            .addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>()))
            .client(scope.get<OkHttpClient>(named("internalClient")))
            .build()
            .create(AuthenticationApi::class.java)
}
