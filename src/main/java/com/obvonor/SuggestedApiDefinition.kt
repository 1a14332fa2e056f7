/*
 * Koin factory function for SuggestedApi, building Retrofit with the "apiUrl" base URL, Moshi JSON
 * conversion from the scope and the OkHttp client named "internalClient".
 */
package com.obvonor

import com.obvonor.repos.SuggestedApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SuggestedApiDefinition : Function2<Scope, DefinitionParameters, SuggestedApi> {
    /**
     * The scope argument is the only source of dependencies, and params stay unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SuggestedApi {
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(SuggestedApi::class.java)
    }
}
